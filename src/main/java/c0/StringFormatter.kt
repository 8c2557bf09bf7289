package c0

import android.os.Parcel

/** Parcel helper of the models' hand-written writeToParcel methods. */
object StringFormatter {
    /** Writes the presence flag, then the boolean as 1 or 0. */
    @JvmStatic
    fun writeFlagged(dest: Parcel, flag: Int, value: Boolean) {
        dest.writeInt(flag)
        dest.writeInt(if (value) 1 else 0)
    }
}
