/*
 * Wraps a PlaceGeometry so it can go in a Parcel. The geometry writes itself, and the Creator
 * reads it back with PlaceGeometry.CREATOR, so both sides must use the same field order. Nothing
 * else is written.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class PlaceCoordinates(
    val geometry: PlaceGeometry
) : Parcelable {

    /**
     * 0 states that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        geometry.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<PlaceCoordinates> {
        override fun createFromParcel(parcel: Parcel): PlaceCoordinates {
            return PlaceCoordinates(
                PlaceGeometry.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlaceCoordinates?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceCoordinates> = Creator()
    }
}
