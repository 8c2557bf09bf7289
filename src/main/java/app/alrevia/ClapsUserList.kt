/*
 * Screen mode naming a post and its map, passed between screens as a Parcelable; UserListCreator
 * kind 0 reads postId, then mapId, back in the order written here.
 */
package app.alrevia

import android.os.Parcel
import android.os.Parcelable

/**
 * @param postId String
 * @param mapId String
 */
data class ClapsUserList(
    val postId: String,
    val mapId: String,
) : ScreenMode() {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(postId)
        dest.writeString(mapId)
    }


    companion object {
        @JvmField
        val CREATOR =
            UserListCreator(0) as Parcelable.Creator<ClapsUserList>
    }
}
