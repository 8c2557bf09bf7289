/*
 * Response counterpart of PlaceViewPort whose corners are PlaceLocationResponse values. It parcels
 * the same way, northeast then southwest, for four doubles in total, and maps into PlaceViewPort.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class PlaceViewPortResponse(
    val northeast: PlaceLocationResponse,
    val southwest: PlaceLocationResponse
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceViewPortResponse> =
            object : Parcelable.Creator<PlaceViewPortResponse> {
                // Left-to-right argument evaluation makes the first corner read northeast;
                // reversing the write order in writeToParcel would swap the corners.
                override fun createFromParcel(parcel: Parcel) = PlaceViewPortResponse(
                    PlaceLocationResponse.CREATOR.createFromParcel(parcel),
                    PlaceLocationResponse.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int): Array<PlaceViewPortResponse?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        northeast.writeToParcel(out, flags)
        southwest.writeToParcel(out, flags)
    }

    /**
     * Each corner converts separately, so the result keeps northeast and southwest in place.
     */
    fun toViewport() = PlaceViewPort(
        this.northeast.toPlace(),
        this.southwest.toPlace()
    )

}
