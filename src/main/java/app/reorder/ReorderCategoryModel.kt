/*
 * Holds one category's id, title and mutable priority, and lets it travel through an Android
 * Parcel, for example in a saved-state bundle. writeToParcel and CREATOR must use the same field
 * order. equals and hashCode cover all three fields, so changing priority also changes equality
 * and the hash.
 */
package app.reorder

import android.os.Parcel
import android.os.Parcelable


class ReorderCategoryModel(
    var priority: Int,
    val id: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeInt(priority)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReorderCategoryModel) return false
        if (id != other.id) return false
        if (title != other.title) return false
        return priority == other.priority
    }

    /**
     * Combines the fields with the usual 31 multiplier. Because priority is a var, assigning it on
     * an object already used as a hash key changes that key's hash.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + title.hashCode()) * 31 + priority.hashCode()

    override fun toString(): String = "ReorderCategoryModel(id=$id, title=$title, priority=$priority)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReorderCategoryModel> = object : Parcelable.Creator<ReorderCategoryModel> {
            // Reads in the order writeToParcel writes: id, title, priority.
            override fun createFromParcel(parcel: Parcel): ReorderCategoryModel {
                // readString may return null, and the !! then makes a parcel without an id or
                // title throw instead of building a half-empty model.
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                // Priority is written last but is the constructor's first parameter, which is why
                // it is read here after id and title.
                return ReorderCategoryModel(parcel.readInt(), id, title)
            }

            override fun newArray(size: Int) = arrayOfNulls<ReorderCategoryModel>(size)
        }
    }
}
