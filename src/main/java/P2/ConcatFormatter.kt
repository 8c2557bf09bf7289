package P2

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Parcel helper of the models' hand-written createFromParcel methods, and the adapters' inflater. */
object ConcatFormatter {
    /** Reads one item with [creator] into [list] and returns [index] moved on by [step]. */
    @JvmStatic
    fun <T> readItemInto(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }

    /** Inflates [layoutId] with [parent]'s context, as the adapters' onCreateViewHolder do. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
