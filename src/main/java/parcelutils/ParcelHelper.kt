package parcelutils

import android.os.Parcel

/** Parcel helper of the activity models' hand-written writeToParcel methods. */
object ParcelHelper {
    /** Writes the presence flag, then the value. */
    @JvmStatic
    fun writeIntAndDouble(out: Parcel, flag: Int, value: Double) {
        out.writeInt(flag)
        out.writeDouble(value)
    }
}
