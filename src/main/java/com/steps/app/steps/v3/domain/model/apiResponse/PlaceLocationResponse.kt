/*
 * Latitude and longitude pair read from the JSON lat and lon keys and sent through a Parcel as two
 * doubles.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaceLocationResponse(
    @SerializedName("lat")
    @Expose
    val lat: Double,
    @SerializedName("lon")
    @Expose
    val lon: Double
) : Parcelable {
    /**
     * Reads lat then lon, the order writeToParcel writes them; changing the order on either side
     * would swap the coordinates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Parcelable unmarshalling can find it; PlaceViewPortResponse also calls it
     * directly to read each corner.
     */
    companion object CREATOR : Parcelable.Creator<PlaceLocationResponse> {
        override fun createFromParcel(parcel: Parcel): PlaceLocationResponse {
            return PlaceLocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<PlaceLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
