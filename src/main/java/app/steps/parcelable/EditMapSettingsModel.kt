/*
 * Carries a map id and optional new settings, with null meaning unchanged, and can be serialized
 * under a fixed serial name or parcelled for Android. The three strings go into the Parcel
 * directly because writeString and readString carry null themselves. Only the Boolean needs a
 * separate presence int.
 */
package app.steps.parcelable

import android.os.Parcel
import android.os.Parcelable
import app.util.StringFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.steps.app.steps.v3.data.worker.EditMapSettingsModel")
data class EditMapSettingsModel(
    val id: String,
    val name: String? = null,
    val description: String? = null,
    val welcomeMessage: String? = null,
    val sendAutomatically: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditMapSettingsModel> = object : Parcelable.Creator<EditMapSettingsModel> {
            // Reads in the order writeToParcel writes (ParcelCreator's fallback kind); a flag of 0
            // gives a null sendAutomatically, else a second int follows, nonzero meaning true.
            override fun createFromParcel(parcel: Parcel) = EditMapSettingsModel(
                id = parcel.readString()!!,
                name = parcel.readString(),
                description = parcel.readString(),
                welcomeMessage = parcel.readString(),
                sendAutomatically = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<EditMapSettingsModel>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // createFromParcel reads in exactly this order: id, name, description, welcomeMessage,
            // then the flag. It unwraps id with !!, so any reordering here would break reading.
            writeString(id)
            writeString(name)
            writeString(description)
            writeString(welcomeMessage)
            if (sendAutomatically == null) {
                writeInt(0)
            } else {
                // Presence flag followed by the value
                StringFormatter.writeIntAndBoolean(dest, 1, sendAutomatically)
            }
        }
    }
}
