/*
 * Holds a welcome message and an optional auto-send flag. It writes them to a Parcel with a
 * leading marker so that a null flag survives the round trip.
 */
package app.map.welcome

import android.os.Parcel
import android.os.Parcelable
import app.util.StringFormatter

data class EditWelcomeSettingsModel(val message: String?, val sendAuto: Boolean?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)

        // The reader takes a marker and, only when the marker is non-zero, one more int whose
        // non-zero value means true. So writeIntAndBoolean must write 1 and then the flag, in that
        // order.
        if (sendAuto == null) {
            dest.writeInt(0)
        } else {
            StringFormatter.writeIntAndBoolean(dest, 1, sendAuto)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditWelcomeSettingsModel> = object : Parcelable.Creator<EditWelcomeSettingsModel> {
            // Reads in the order writeToParcel writes: a marker of 0 gives a null sendAuto.
            override fun createFromParcel(parcel: Parcel) = EditWelcomeSettingsModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<EditWelcomeSettingsModel>(size)
        }
    }
}
