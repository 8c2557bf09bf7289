/*
 * Mutable place parameters with nullable coordinates that round-trip through a Parcel in a fixed
 * field order: placeId, title, lat, lon.
 */
package com.steps.app.steps.v3.domain.model.activities

import android.os.Parcel
import android.os.Parcelable

class ActivityLocationParameters(var placeId: String?, var title: String?, var lat: Double?, var lon: Double?) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeString(title)
        // Nullable doubles are written as a presence flag followed by the value
        val lat = this.lat
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        val lon = this.lon
        if (lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lon)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityLocationParameters> =
            object : Parcelable.Creator<ActivityLocationParameters> {
                // Constructor arguments are evaluated left to right, so each flag is read just
                // before its double; the two conditions are written inverted but mean the same
                // thing, a nonzero flag reads a value.
                override fun createFromParcel(source: Parcel) = ActivityLocationParameters(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() != 0) source.readDouble() else null
                )

                override fun newArray(size: Int) = arrayOfNulls<ActivityLocationParameters>(size)
            }
    }
}
