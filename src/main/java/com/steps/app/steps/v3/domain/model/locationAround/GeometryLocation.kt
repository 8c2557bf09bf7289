/*
 * Carries an optional latitude and longitude between Android components as a Parcelable and
 * converts to the Realm-stored form.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import android.os.Parcel
import android.os.Parcelable

class GeometryLocation (
    var lat: Double? = null,
    var lon: Double? = null
): Parcelable {

    fun toGeometryRealm() = GeometryLocationRealm(lat, lon)
    override fun describeContents() = 0

    /**
     * Each coordinate is written as an int flag, 0 for null and 1 for present, followed by the
     * double only when present, so a null survives the trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (lat == null) writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(lat!!)
        }
        if (lon == null) writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(lon!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeometryLocation> = object : Parcelable.Creator<GeometryLocation> {
            // Reads flags and values in the same lat-then-lon order they were written.
            override fun createFromParcel(source: Parcel): GeometryLocation = GeometryLocation(
                if (source.readInt() == 0) null else source.readDouble(),
                if (source.readInt() == 0) null else source.readDouble()
            )
            override fun newArray(size: Int): Array<GeometryLocation?> = arrayOfNulls(size)
        }
    }
}
