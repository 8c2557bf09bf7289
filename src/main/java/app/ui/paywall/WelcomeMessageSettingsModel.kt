/*
 * Holds the welcome message text and the send-automatically choice, both optional, in a form that
 * can be serialized under a fixed serial name and passed through a Parcel. In the Parcel, the
 * message string comes first, followed by the boolean's data.
 */
package app.ui.paywall

import android.os.Parcel
import android.os.Parcelable
import c0.StringFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.steps.app.steps.v3.ui.scenes.welcomeMessageSettings.WelcomeMessageSettingsModel")
data class WelcomeMessageSettingsModel(
    val message: String? = null,
    val sendAutomatically: Boolean? = null,
) : Parcelable {

    // Used by the serializer; each bit of seen marks a field present in the input.
    constructor(seen: Int, message: String?, sendAutomatically: Boolean?) : this(
        if ((seen and 1) == 0) null else message,
        if ((seen and 2) == 0) null else sendAutomatically,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // A null sendAutomatically is written as a single int 0. Otherwise writeFlagged gets flag
        // 1 and the value, and createFromParcel expects a flag int followed by the value as an
        // int.
        sendAutomatically?.also { StringFormatter.writeFlagged(dest, 1, it) } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelcomeMessageSettingsModel> = object : Parcelable.Creator<WelcomeMessageSettingsModel> {
            // Reads in the order writeToParcel writes: a flag of 0 gives a null sendAutomatically.
            override fun createFromParcel(parcel: Parcel) = WelcomeMessageSettingsModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

            // Gives an array of nulls of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<WelcomeMessageSettingsModel>(size)
        }
    }
}
