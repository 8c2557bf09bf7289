/*
 * Rebuilds SafetyCallbackParams from a Parcel, reading title, description, hint and mode in their
 * written order.
 */
package app.feedback

import android.os.Parcel
import android.os.Parcelable

class SafetyCallbackParamsCreator : Parcelable.Creator<SafetyCallbackParams> {
    /**
     * A null mode string throws NullPointerException; an unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel): SafetyCallbackParams = SafetyCallbackParams(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        FeedbackMode.valueOf(parcel.readString()!!)
    )
    override fun newArray(size: Int): Array<SafetyCallbackParams?> =
        arrayOfNulls(size)
}
