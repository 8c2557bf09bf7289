/*
 * Holds welcome message settings read from JSON, maps them to a Room entity through toRoom, and
 * implements Parcelable by hand so instances can travel through Android Parcels. createFromParcel
 * must read the values in the order writeToParcel wrote them: body, then a presence flag, then the
 * boolean.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.WelcomeMessageSettingsRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelcomeMessageSettingsResponse (
    @SerialName("body") val body: String? = null,
    @SerialName("send_automatically") val sendAutomatically: Boolean?=null,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)
        // 0 marks a null value, 1 is followed by the boolean itself
        if(sendAutomatically == null){
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(if (sendAutomatically) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toRoom(): WelcomeMessageSettingsRoom =
        WelcomeMessageSettingsRoom(
            body =  body,
            sendAutomatically =  sendAutomatically
        )

    companion object {
        // JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeMessageSettingsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<WelcomeMessageSettingsResponse> {

        override fun createFromParcel(parcel: Parcel): WelcomeMessageSettingsResponse {
            return WelcomeMessageSettingsResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WelcomeMessageSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
