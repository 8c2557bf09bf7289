/*
 * Parcels a tag with an optional name, category id, priority and id, all of which default to null.
 * The strings go straight into the parcel. The nullable Int priority is written as a flag (0 for
 * null, or 1 followed by the value), and CREATOR.createFromParcel mirrors this order exactly.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable

class ActivityTag(
    val name: String? = null,
    val categoryId: String? = null,
    val priority: Int? = null,
    val id: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(categoryId)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(id)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ActivityTag> {
        override fun createFromParcel(parcel: Parcel): ActivityTag {
            val name = parcel.readString()
            val categoryId = parcel.readString()
            val priorityNullable = parcel.readInt()
            // With priority 3, the parcel holds 1 and then 3 before the id. With null it holds
            // only 0, so the id is the very next read.
            val priority = if (priorityNullable == 0) null else parcel.readInt()
            val id = parcel.readString()
            return ActivityTag(
                name,
                categoryId,
                priority,
                id
            )
        }

        override fun newArray(size: Int): Array<ActivityTag?> {
            return arrayOfNulls(size)
        }

    }
}
