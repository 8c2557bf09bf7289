/*
 * Parcels an optional step id and coordinates, all of which default to null. writeToParcel writes
 * the id string, then for each coordinate an int flag (0 for null, or 1 followed by the double).
 * CREATOR.createFromParcel reads the same values in the same order, so reordering one side
 * desynchronises the other.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable

class ActivityStep (
    val id: String? = null,
    val lat: Double? = null,
    val lon: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }

        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ActivityStep> {
        override fun createFromParcel(parcel: Parcel): ActivityStep {
            val id = parcel.readString()
            // A flag of 0 means no double was written, so readDouble is skipped. For example, id
            // "a", lat null and lon 1.0 read back as the string, 0, 1, then 1.0.
            val latNullable = parcel.readInt()
            val lat = if (latNullable == 0) null else parcel.readDouble()
            val lonNullable = parcel.readInt()
            val lon = if (lonNullable == 0) null else parcel.readDouble()

            return ActivityStep(
                id,
                lat,
                lon
            )
        }

        override fun newArray(size: Int): Array<ActivityStep?> {
            return arrayOfNulls(size)
        }

    }
}
