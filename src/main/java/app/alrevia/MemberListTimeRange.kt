/*
 * Screen mode holding a map id and two Long times, sent through a Parcel.
 */
package app.alrevia

import android.os.Parcel
import android.os.Parcelable

/**
 * @param mapId String
 * @param timeFrom Long
 * @param timeTo Long
 */
data class MemberListTimeRange(
    val mapId: String,
    val timeFrom: Long,
    val timeTo: Long,
) : ScreenMode() {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // UserListCreator kind 2 reads the string, then timeFrom, then timeTo, so this write order
        // must stay the same.
        dest.writeString(mapId)
        dest.writeLong(timeFrom)
        dest.writeLong(timeTo)
    }


    companion object {
        @JvmField
        val CREATOR =
            UserListCreator(2) as Parcelable.Creator<MemberListTimeRange>
    }
}
