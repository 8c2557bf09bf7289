/*
 * Parcels a tag's name, category id, priority and id, and rebuilds it through CREATOR. Priority is
 * the only nullable number, written as 0 when absent or as 1 followed by its value, so both sides
 * must keep the order name, category id, priority, id.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

class ActivityTag(
    val name: String? = null,
    val categoryId: String? = null,
    val priority: Int? = null,
    val id: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(categoryId)
        // A priority of 3 writes 1 then 3, while null writes only 0 and the reader moves straight
        // on to the id string.
        if(priority == null) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            out.writeInt(priority)
        }
        out.writeString(id)
    }

    class Creator : Parcelable.Creator<ActivityTag> {
        override fun createFromParcel(parcel: Parcel): ActivityTag {
            return ActivityTag(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivityTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityTag> = Creator()
    }
}
