/*
 * Parcels the mutable place parameters (place id, title, optional latitude and longitude) using
 * the flag-then-value layout shared with the other activity models. writeToParcel emits the two
 * strings, then each coordinate as an int flag (0 for null, 1 for present) followed by the double
 * when present. CREATOR.createFromParcel reads the same sequence in the same order.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable

class ActivityLocationParameters(
    var placeId: String?,
    var title: String?,
    var lat: Double?,
    var lon: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placeId)
        parcel.writeString(title)
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // lat is a var, so Kotlin does not smart-cast it after the null check above, and !! is
            // what turns it into a non-null Double for writeDouble.
            parcel.writeDouble(lat!!)
        }

        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon!!)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ActivityLocationParameters> {
        override fun createFromParcel(parcel: Parcel): ActivityLocationParameters {
            val placeId = parcel.readString()
            val title = parcel.readString()
            val latNullable = parcel.readInt()
            val lat = if (latNullable == 0) null else parcel.readDouble()
            val lonNullable = parcel.readInt()
            val lon = if (lonNullable == 0) null else parcel.readDouble()

            return ActivityLocationParameters(
                placeId,
                title,
                lat,
                lon
            )
        }

        override fun newArray(size: Int): Array<ActivityLocationParameters?> {
            return arrayOfNulls(size)
        }
    }
}
