/*
 * Defines hand-written Parcelable arguments for the sensitivity screens: a premium-flow flag and
 * an optional map id.
 */
package ui.sensitivity

import android.os.Parcel
import android.os.Parcelable

data class AskSensitivityParams(
    val isPremiumFlow: Boolean = false,
    val mapId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPremiumFlow) 1 else 0)
        parcel.writeString(mapId)
    }

    companion object CREATOR : Parcelable.Creator<AskSensitivityParams> {
        override fun createFromParcel(parcel: Parcel): AskSensitivityParams {
            // Fields are read in the order written; the flag travels as 1 or 0, and any other int
            // reads back as false.
            return AskSensitivityParams(
                parcel.readInt() == 1,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AskSensitivityParams?> {
            return arrayOfNulls(size)
        }
    }
}
