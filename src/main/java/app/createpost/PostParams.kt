package app.createpost

import android.os.Parcel
import android.os.Parcelable
import app.share.ParcelCreator

data class PostParams(
    val postId: String,
    val replyingPostId: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes postId, then replyingPostId, so reading must follow this order. A null replyingPostId
     * is written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postId)
        dest.writeString(replyingPostId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostParams> = ParcelCreator(13)
    }
}
