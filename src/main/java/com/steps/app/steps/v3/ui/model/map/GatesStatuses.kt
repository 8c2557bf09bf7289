/*
 * Holds two optional map permission flags, converts them to a GatesStatusesRoom for storage, and
 * sends them through an Android Parcel. Each flag travels as a presence int and then its value
 * only when non-null, so null, true and false all survive a round trip.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.GatesStatusesRoom

class GatesStatuses(
    val allowEdit: Boolean? = false,
    val allowStepSuggestions: Boolean? = false,
): Parcelable {

    fun toRoom() = GatesStatusesRoom(
        allowEdit = allowEdit,
        allowStepSuggestions = allowStepSuggestions,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable flag is written as a presence marker followed by its value
        if (allowEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allowEdit) 1 else 0)
        }
        if (allowStepSuggestions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allowStepSuggestions) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GatesStatuses> =
            object : Parcelable.Creator<GatesStatuses> {
                override fun createFromParcel(parcel: Parcel) =
                    GatesStatuses(
                        allowEdit = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        allowStepSuggestions = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                   )

                override fun newArray(size: Int) = arrayOfNulls<GatesStatuses>(size)
            }
    }

}
