/*
 * Parcelable welcome-message settings whose nullable Boolean is parcelled with a presence marker.
 * It converts to WelcomeMessageSettingsRealm for storage.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

class WelcomeMessageSettings(
    val body: String?,
    val sendAutomatically: Boolean?
) : Parcelable {
    override fun describeContents(): Int = 0

    fun toRealm() = WelcomeMessageSettingsRealm(body, sendAutomatically)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        // null is written as a single 0; otherwise a 1 marker followed by the value
        if (sendAutomatically == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (sendAutomatically) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WelcomeMessageSettings> {
        override fun createFromParcel(parcel: Parcel): WelcomeMessageSettings {
            // Reads in the same order that writeToParcel wrote: body, then the marker, then the
            // flag only when the marker is non-zero. For example, ints 1,0 give false and a lone 0
            // gives null.
            return WelcomeMessageSettings(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WelcomeMessageSettings?> {
            return arrayOfNulls(size)
        }
    }
}
