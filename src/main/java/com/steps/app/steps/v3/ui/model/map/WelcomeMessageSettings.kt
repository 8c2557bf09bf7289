/*
 * Carries an optional message body and an optional auto-send flag through a Parcel and into its
 * Room entity. The nullable Boolean is written as a presence int followed by a value int, and the
 * parcel constructor must read them back in that same order.
 */
package com.steps.app.steps.v3.ui.model.map

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.WelcomeMessageSettingsRoom

class WelcomeMessageSettings(
    val body: String?,
    val sendAutomatically: Boolean?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        body = parcel.readString(),
        sendAutomatically = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(body)
            // Presence flag first, then the value as an int
            val sendAutomatically = sendAutomatically
            if (sendAutomatically == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (sendAutomatically) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelcomeMessageSettings> {
        override fun createFromParcel(parcel: Parcel): WelcomeMessageSettings {
            return WelcomeMessageSettings(parcel)
        }

        override fun newArray(size: Int): Array<WelcomeMessageSettings?> {
            return arrayOfNulls(size)
        }
    }

    fun toRoom() = WelcomeMessageSettingsRoom(body, sendAutomatically)

}
