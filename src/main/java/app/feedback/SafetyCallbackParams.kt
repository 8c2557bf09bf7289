/*
 * Passes three Int values and a FeedbackMode through a Parcel, written in the same order
 * SafetyCallbackParamsCreator reads them back.
 */
package app.feedback

import android.os.Parcel
import android.os.Parcelable

data class SafetyCallbackParams internal constructor(
    val title: Int,
    val description: Int,
    val hint: Int,
    val mode: FeedbackMode
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(title)
            writeInt(description)
            writeInt(hint)
            // Sent by enum name, so the reading side's valueOf throws on a name it lacks.
            writeString(mode.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafetyCallbackParams> = SafetyCallbackParamsCreator()
    }
}
