/*
 * Holds a latitude and longitude pair that can be serialized with kotlinx.serialization or sent
 * through an Android Parcel as two doubles.
 */
package com.steps.app.steps.v3.ui.model.latLng

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LatLng(
    val latitude: Double,
    val longitude: Double,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Latitude is written first because createFromParcel reads the first double as latitude,
        // so swapping only one side would swap the coordinates.
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> =
            object : Parcelable.Creator<LatLng> {
                override fun createFromParcel(parcel: Parcel) =
                    LatLng(
                        latitude = parcel.readDouble(),
                        longitude = parcel.readDouble(),
                    )

                override fun newArray(size: Int) = arrayOfNulls<LatLng>(size)
            }
    }

}
