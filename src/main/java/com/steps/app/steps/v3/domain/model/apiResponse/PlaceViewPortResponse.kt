/*
 * Rectangle given by its northeast and southwest corners, read from JSON and parceled by writing
 * each corner's coordinates inline, one corner after the other.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaceViewPortResponse(
    @SerializedName("northeast")
    @Expose
    val northeast: PlaceLocationResponse,
    @SerializedName("southwest")
    @Expose
    val southwest: PlaceLocationResponse
) : Parcelable {
    /**
     * Each corner read consumes two doubles, so the first two form northeast and the next two
     * southwest; for example 51.5, -0.1, 51.4, -0.2 gives northeast (51.5, -0.1) and southwest
     * (51.4, -0.2).
     */
    constructor(parcel: Parcel) : this(
        PlaceLocationResponse.CREATOR.createFromParcel(parcel),
        PlaceLocationResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Writes the corners directly rather than through writeParcelable, so no class name comes
     * before them and the constructor can read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        northeast.writeToParcel(parcel, flags)
        southwest.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceViewPortResponse> {
        override fun createFromParcel(parcel: Parcel): PlaceViewPortResponse {
            return PlaceViewPortResponse(parcel)
        }

        override fun newArray(size: Int): Array<PlaceViewPortResponse?> {
            return arrayOfNulls(size)
        }
    }
}
