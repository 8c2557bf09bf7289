/*
 * Stores map viewport state: an optional nearest step, its distance in kilometres, and a zoom that
 * defaults to 14.0. toRoom converts the nested step through its own toRoom and leaves null as
 * null. The Parcel form puts the step's fields between a presence flag and the two doubles.
 */
package com.steps.app.steps.v3.ui.model.map

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.steps.app.steps.v3.data.model.room.ViewportSettingsRoom

data class ViewportSettings(
    val nearestStep: NearestStep? = null,
    val nearestStepDistanceKm: Double = 0.toDouble(),
    val zoom: Double = 14.0,
) : Parcelable {

    fun toRoom() = ViewportSettingsRoom(
        nearestStep = nearestStep?.toRoom(),
        nearestStepDistanceKm = nearestStepDistanceKm,
        zoom = zoom,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag comes before the nested step: 0 means null, 1 means its fields follow
        // inline. No class name is written, so the reader calls parcelableCreator<NearestStep>() directly.
        if (nearestStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nearestStep.writeToParcel(parcel, flags)
        }

        // The doubles come after the nested step's fields, so the reader must consume the flag and
        // the whole step before it reads distance and zoom.
        parcel.writeDouble(nearestStepDistanceKm)
        parcel.writeDouble(zoom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewportSettings> {
        override fun createFromParcel(parcel: Parcel): ViewportSettings {
            return ViewportSettings(
                if (parcel.readInt() == 0) null else parcelableCreator<NearestStep>().createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<ViewportSettings?> {
            return arrayOfNulls(size)
        }
    }
}
