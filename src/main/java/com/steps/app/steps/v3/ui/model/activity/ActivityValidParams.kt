/*
 * Parcels the map id together with an optional location. The location is written inline through
 * its own writeToParcel, not as a Parcelable with its class name, and the reader mirrors this.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable

/** The parameters an activity stays valid for: its map and, for a place, where it is. */
class ActivityValidParams(
    val mapId: String?,
    val locationParameters: ActivityLocationParameters? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mapId)
        // A marker int comes before the location: 0 when there is none, 1 when there is.
        // createFromParcel reads the marker first to know whether to call
        // ActivityLocationParameters.CREATOR.
        if (locationParameters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            locationParameters.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActivityValidParams> {
        override fun createFromParcel(source: Parcel) = ActivityValidParams(
            source.readString(),
            if (source.readInt() == 0) null else ActivityLocationParameters.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<ActivityValidParams>(size)
    }
}
