/*
 * Carries a map ID, day count and time range between screens as a Parcelable.
 */
package app.syrarix

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

data class OpenFragmentsInsightArgs(
    val mapId: String,
    val days: Int,
    val timeFrom: Long,
    val timeTo: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Writes string, int, long, long in this order; whatever reads the parcel must consume
        // them in the same order.
        dest.writeString(mapId)
        dest.writeInt(days)
        dest.writeLong(timeFrom)
        dest.writeLong(timeTo)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OpenFragmentsInsightArgs> =
            ParcelCreator(3)
    }
}
