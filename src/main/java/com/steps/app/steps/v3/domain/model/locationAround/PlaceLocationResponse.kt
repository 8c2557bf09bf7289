/*
 * Uses the same two-double layout as PlaceLocation and adds a mapper into it. Because the layouts
 * match, a parcel written by either class can be read by the other's creator.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class PlaceLocationResponse(
    val lat: Double,
    val lng: Double
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceLocationResponse> =
            object : Parcelable.Creator<PlaceLocationResponse> {
                override fun createFromParcel(parcel: Parcel) = PlaceLocationResponse(
                    parcel.readDouble(),
                    parcel.readDouble(),
                )

                override fun newArray(size: Int): Array<PlaceLocationResponse?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(this.lat)
        out.writeDouble(this.lng)
    }

    /**
     * Copies lat and lng unchanged, with no rounding or range check.
     */
    fun toPlace() = PlaceLocation(
        this.lat,
        this.lng
    )

}
