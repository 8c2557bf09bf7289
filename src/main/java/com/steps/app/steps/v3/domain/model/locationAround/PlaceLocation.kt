/*
 * Holds one latitude/longitude pair and flattens it into a Parcel as two doubles.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class PlaceLocation(
    val lat: Double,
    val lng: Double
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaceLocation> =
            object : Parcelable.Creator<PlaceLocation> {
                // Reads lat then lng to match writeToParcel; a swapped order would silently
                // exchange the coordinates, so 48.8, 2.3 would come back as 2.3, 48.8.
                override fun createFromParcel(parcel: Parcel) = PlaceLocation(
                    parcel.readDouble(),
                    parcel.readDouble(),
                )

                override fun newArray(size: Int): Array<PlaceLocation?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(this.lat)
        out.writeDouble(this.lng)
    }

}
