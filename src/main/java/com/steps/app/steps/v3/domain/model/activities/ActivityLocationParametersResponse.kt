/*
 * Gson-mapped location parameters with non-null fields, convertible into the Realm form and
 * parcelable. Unlike the other location types, the coordinates here are written as bare doubles
 * with no presence flag, since they cannot be null.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActivityLocationParametersResponse(
    @Expose @SerializedName("place_id") var placeId: String,
    @Expose @SerializedName("title") var title: String,
    @Expose @SerializedName("lat") var lat: Double,
    @Expose @SerializedName("lon") var lon: Double
) : Parcelable {
    override fun describeContents() = 0

    fun toRealm() = ActivityLocationParametersRealm(placeId, title, lat, lon)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(title)
        dest.writeDouble(lat)
        dest.writeDouble(lon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityLocationParametersResponse> =
            object : Parcelable.Creator<ActivityLocationParametersResponse> {
                override fun createFromParcel(source: Parcel) =
                    ActivityLocationParametersResponse(
                        source.readString()!!,
                        source.readString()!!,
                        source.readDouble(),
                        source.readDouble()
                    )

                override fun newArray(size: Int) = arrayOfNulls<ActivityLocationParametersResponse>(size)
            }
    }
}
