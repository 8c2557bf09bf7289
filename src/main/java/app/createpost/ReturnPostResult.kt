/*
 * Result returned to the caller after a post job, made of the main post id, an optional reply id
 * and a deleted flag. Parcelable is written by hand: the Parcel constructor reads the fields in
 * the same order writeToParcel writes them, and CREATOR rebuilds instances from that constructor.
 */
package app.createpost

import android.os.Parcel
import android.os.Parcelable

data class ReturnPostResult(
        val mainPostId: String,
        val replyId: String?,
        val isDeleted: Boolean
): Parcelable {
        /**
         * The read order must match writeToParcel; the !! throws if the first string was written
         * as null.
         */
        constructor(source: Parcel) : this(
                source.readString()!!,
                source.readString(),
                source.readInt() != 0
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(mainPostId)
                writeString(replyId)
                // Writes true as 1 and false as 0; on reading, any nonzero value counts as true.
                writeInt((if (isDeleted) 1 else 0))
        }

        override fun toString() =
                "ReturnPostToFragment(mainPostId=$mainPostId, replyId=$replyId, isDeleted=$isDeleted)"

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ReturnPostResult> = object : Parcelable.Creator<ReturnPostResult> {
                        override fun createFromParcel(source: Parcel) = ReturnPostResult(source)

                        override fun newArray(size: Int) = arrayOfNulls<ReturnPostResult>(size)
                }
        }
}
