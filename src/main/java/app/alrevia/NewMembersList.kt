/*
 * Screen mode with an activity id and an optional map id, parcelled for UserListCreator kind 4.
 */
package app.alrevia

import android.os.Parcel
import android.os.Parcelable

/**
 * @param activityId String
 * @param mapId String?
 */
data class NewMembersList(
    val activityId: String,
    val mapId: String?,
) : ScreenMode() {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(activityId)
        // A null mapId is written as is, and kind 4 reads it back as null.
        dest.writeString(mapId)
    }

    companion object {
        @JvmField
        val CREATOR =
            UserListCreator(4) as Parcelable.Creator<NewMembersList>
    }
}
