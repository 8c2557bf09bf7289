/*
 * Image reference holding only an id, readable from JSON through Gson and passable between Android
 * components as a Parcelable.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PlaceImage(
    @SerializedName("_id")
    @Expose
    val id: String,
) : Parcelable {
    /**
     * Reads back the single string written by writeToParcel; the !! throws if the parcel holds
     * null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the creator field it needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PlaceImage> {
        override fun createFromParcel(parcel: Parcel): PlaceImage {
            return PlaceImage(parcel)
        }

        override fun newArray(size: Int): Array<PlaceImage?> {
            return arrayOfNulls(size)
        }
    }
}
