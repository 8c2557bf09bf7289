/*
 * Does the same parcel round trip for PlaceGeometryResponse. writeToParcel hands the whole job to
 * the geometry, and the Creator rebuilds it through PlaceGeometryResponse.CREATOR. toCoordinates
 * converts it into the domain form, PlaceCoordinates.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class PlaceCoordinatesResponse(
    val geometry: PlaceGeometryResponse
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        geometry.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<PlaceCoordinatesResponse> {
        override fun createFromParcel(parcel: Parcel): PlaceCoordinatesResponse {
            return PlaceCoordinatesResponse(
                PlaceGeometryResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlaceCoordinatesResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceCoordinatesResponse> = Creator()
    }

    /**
     * Converts the geometry with toGeometry and wraps the result. This response object is left as
     * it is.
     */
    fun toCoordinates(): PlaceCoordinates {
        return PlaceCoordinates(geometry.toGeometry())
    }
}
