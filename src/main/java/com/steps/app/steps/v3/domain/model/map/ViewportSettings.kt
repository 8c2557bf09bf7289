/*
 * Holds the map viewport state: an optional nearest step, its distance in kilometres and a zoom
 * level that defaults to 14. It travels as a Parcelable and converts to ViewportSettingsRealm,
 * passing nearestStep through its own toRealm.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

data class ViewportSettings(
    val nearestStep: NearestStep? = null,
    val nearestStepDistanceKm: Double = 0.0,
    val zoom: Double = 14.00
) : Parcelable {
    /**
     * A leading int marks whether a NearestStep follows. 0 means null; any other value reads the
     * nested step before the two doubles.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else NearestStep.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(nearestStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The marker written just before this lets the reader skip an absent step; without it,
            // the doubles would be read from the wrong position.
            nearestStep?.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(nearestStepDistanceKm)
        parcel.writeDouble(zoom)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toRealm(): ViewportSettingsRealm = ViewportSettingsRealm(
        nearestStep?.toRealm(),
        nearestStepDistanceKm,
        zoom
    )

    companion object CREATOR : Parcelable.Creator<ViewportSettings> {
        override fun createFromParcel(parcel: Parcel): ViewportSettings {
            return ViewportSettings(parcel)
        }

        override fun newArray(size: Int): Array<ViewportSettings?> {
            return arrayOfNulls(size)
        }
    }
}
