/*
 * Holds a tag category as four fields that can be copied into the Room model or sent through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.TagCategoriesRoom

data class TagCategories(
    val id: String = "",
    val name: String = "",
    val priority: Int = 0,
    val tagsCount: Int = 0,
) : Parcelable {

    fun toRoom() = TagCategoriesRoom(
        id = id,
        name = name,
        priority = priority,
        tagsCount = tagsCount,
    )

    /**
     * Writes id, name, priority and tagsCount in the order createFromParcel reads them back, so
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(priority)
        parcel.writeInt(tagsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagCategories> {
        override fun createFromParcel(parcel: Parcel): TagCategories {
            return TagCategories(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TagCategories?> {
            return arrayOfNulls(size)
        }
    }

}
