/*
 * Parcels a step report whose id is required, with an optional title and coordinates.
 * writeToParcel writes the id, then the title, then each coordinate as an int flag (0 for null, or
 * 1 followed by a double). CREATOR.createFromParcel reads the same fields in the same order.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable

class ActivityStepReport(
    val id: String,
    val title: String?,
    val lat: Double?,
    val lon: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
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

    companion object CREATOR : Parcelable.Creator<ActivityStepReport> {
        override fun createFromParcel(parcel: Parcel): ActivityStepReport {
            // The constructor takes a non-null id, so readString's nullable result is forced with
            // !!. A parcel whose id slot holds null throws NullPointerException here.
            val id = parcel.readString()!!
            val title = parcel.readString()
            val latNullable = parcel.readInt()
            val lat = if (latNullable == 0) null else parcel.readDouble()
            val lonNullable = parcel.readInt()
            val lon = if (lonNullable == 0) null else parcel.readDouble()
            return ActivityStepReport(
                id,
                title,
                lat,
                lon
            )
        }

        override fun newArray(size: Int): Array<ActivityStepReport?> {
            return arrayOfNulls(size)
        }

    }
}
