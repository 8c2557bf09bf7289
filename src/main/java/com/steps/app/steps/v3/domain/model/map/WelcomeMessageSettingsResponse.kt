/*
 * Gson maps the JSON keys "body" and "send_automatically" into this class, which is also
 * Parcelable and converts to WelcomeMessageSettingsRealm. Its parcel layout matches
 * WelcomeMessageSettings: the body string, then a presence int, then the flag only when present.
 */
package com.steps.app.steps.v3.domain.model.map

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class WelcomeMessageSettingsResponse(
    @SerializedName("body")
    val body: String?,
    @SerializedName("send_automatically")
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

    companion object CREATOR : Parcelable.Creator<WelcomeMessageSettingsResponse> {
        override fun createFromParcel(parcel: Parcel): WelcomeMessageSettingsResponse {
            // The second int is read only when the first is non-zero, which mirrors writeToParcel.
            // Reading it every time would consume the next value in the parcel. For example, ints
            // 1,1 give true.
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
