/*
 * Screen mode carrying just a map id; writeToParcel stores it as one string, which UserListCreator
 * kind 1 reads back and requires to be non-null.
 */
package app.alrevia

import android.os.Parcel
import android.os.Parcelable

/**
 * @param mapId String
 */
data class FollowersUserList(val mapId: String) : ScreenMode() {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(mapId)
    }

    companion object {
        @JvmField
        val CREATOR =
            UserListCreator(1) as Parcelable.Creator<FollowersUserList>
    }
}
