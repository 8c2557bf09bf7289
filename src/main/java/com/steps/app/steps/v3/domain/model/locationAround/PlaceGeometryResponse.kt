/*
 * Mirrors PlaceGeometry using the Response variants of its parts, and converts into it. Parcel
 * writing and reading both go location first, then viewport, and each part handles its own fields,
 * so swapping either order would misread the doubles.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class PlaceGeometryResponse(
    val location: PlaceLocationResponse,
    val viewport: PlaceViewPortResponse
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceGeometryResponse> =
            object : Parcelable.Creator<PlaceGeometryResponse> {
                override fun createFromParcel(parcel: Parcel) = PlaceGeometryResponse(
                    PlaceLocationResponse.CREATOR.createFromParcel(parcel),
                    PlaceViewPortResponse.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int): Array<PlaceGeometryResponse?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        location.writeToParcel(out, flags)
        viewport.writeToParcel(out, flags)
    }

    /**
     * Converts each part through its own mapper, giving a new PlaceGeometry with the same
     * coordinates.
     */
    fun toGeometry() = PlaceGeometry(
        this.location.toPlace(),
        this.viewport.toViewport()
    )

}
