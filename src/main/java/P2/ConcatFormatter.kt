package P2

import android.os.Parcel
import android.os.Parcelable

/** Parcel helper of the models' hand-written createFromParcel methods. */
object ConcatFormatter {
    /** Reads one item with [creator] into [list] and returns [index] moved on by [step]. */
    @JvmStatic
    fun <T> readItemInto(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
