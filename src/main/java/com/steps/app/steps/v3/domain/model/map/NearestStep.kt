/*
 * Holds a step's id and coordinates as a Parcelable value, and toRealm builds the storable Realm
 * copy with the same three fields.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

data class NearestStep(
    val id: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
) : Parcelable {

    fun  toRealm() = NearestStepRealm(
        id = id,
        lat = lat,
        lon = lon
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NearestStep> {
        /**
         * Reads id, lat and lon in the order writeToParcel wrote them, and a null id string throws
         * at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): NearestStep {
            return NearestStep(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<NearestStep?> {
            return arrayOfNulls(size)
        }
    }
}
