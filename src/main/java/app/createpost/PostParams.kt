/*
 * Carries a post ID and an optional replied-to post ID through a Parcel.
 */
package app.createpost

import android.os.Parcel
import android.os.Parcelable

data class PostParams(
    val postId: String,
    val replyingPostId: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel; replyingPostId may be
        // written as null.
        dest.writeString(postId)
        dest.writeString(replyingPostId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostParams> = object : Parcelable.Creator<PostParams> {
            // Reads postId then replyingPostId, as writeToParcel writes them (ParcelCreator kind 13).
            override fun createFromParcel(parcel: Parcel) = PostParams(parcel.readString()!!, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<PostParams>(size)
        }
    }
}
