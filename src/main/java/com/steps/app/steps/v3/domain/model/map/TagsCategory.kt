/*
 * Represents a tag category that can be passed between Android components as a Parcelable and
 * copied into a TagsCategoryRealm for storage. The parcel constructor must read id, name, priority
 * and tagsCount in exactly the order that writeToParcel writes them.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

data class TagsCategory(
    var id: String,
    var name: String,
    var priority: Int,
    var tagsCount: Int
) : Parcelable {
    /**
     * Both strings are asserted non-null, which matches the non-null id and name that
     * writeToParcel always writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(priority)
        parcel.writeInt(tagsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toRealm(): TagsCategoryRealm =
        TagsCategoryRealm(
            id = this.id,
            name = this.name,
            priority = this.priority,
            tagsCount = this.tagsCount
        )

    companion object CREATOR : Parcelable.Creator<TagsCategory> {
        override fun createFromParcel(parcel: Parcel): TagsCategory {
            return TagsCategory(parcel)
        }

        override fun newArray(size: Int): Array<TagsCategory?> {
            return arrayOfNulls(size)
        }
    }
}
