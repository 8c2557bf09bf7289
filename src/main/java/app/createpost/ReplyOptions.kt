/*
 * Hint and parent post id passed to CreateReplyReviewDialog as a Parcelable under "OBJECT".
 */
package app.createpost

import android.os.Parcel
import android.os.Parcelable

data class ReplyOptions(
    val hint: String, val parentPostId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyOptions> = object : Parcelable.Creator<ReplyOptions> {
            // Reads the strings in the order writeToParcel writes them, hint first. A null read
            // throws through !!.
            override fun createFromParcel(parcel: Parcel) =
                ReplyOptions(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ReplyOptions>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hint)
        dest.writeString(parentPostId)
    }
}
