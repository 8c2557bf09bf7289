/*
 * Carries a reported post between Android components by writing its fields into a Parcel and
 * rebuilding it in CREATOR. createFromParcel reads values in exactly the order writeToParcel
 * writes them, so both methods must change together: id, text array, attachments, type, parent and
 * root ids, createdAt, then the user preview. Nested list items and the preview delegate to their
 * own Parcelable code.
 */
package com.steps.app.steps.v3.domain.model.activities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.post.Attachment
import com.steps.app.steps.v3.domain.model.post.TitleTextArray
import com.steps.app.steps.v3.domain.model.preview.UserPreview

class ReportedPost(
    var id: String? = null,
    var textArray: List<TitleTextArray>? = null,
    var attachments: List<Attachment>? = null,
    var type: String? = null,
    var parentPostId: String? = null,
    var rootPostId: String? = null,
    var createdAt: Long?,
    var userPreview: UserPreview?
): Parcelable {

    // Nullable values are written with a leading 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        val textArray = this.textArray
        if (textArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A two-item list writes 1, 2, then both items; an empty list writes 1, 0, so it comes
            // back empty rather than null.
            parcel.writeInt(textArray.size)
            for (item in textArray) {
                item.writeToParcel(parcel, flags)
            }
        }
        val attachments = this.attachments
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            for (attachment in attachments) {
                attachment.writeToParcel(parcel, flags)
            }
        }
        // The three plain strings go through writeString, which carries null on its own, so they
        // need no flag.
        parcel.writeString(type)
        parcel.writeString(parentPostId)
        parcel.writeString(rootPostId)
        val createdAt = this.createdAt
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        val userPreview = this.userPreview
        if (userPreview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userPreview.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportedPost> {
        override fun createFromParcel(parcel: Parcel): ReportedPost {
            val id = parcel.readString()
            // Each flag read here mirrors a flag written above; a mismatch would shift every later
            // read out of place.
            val textArray = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<TitleTextArray>(size)
                // TitleTextArray items are rebuilt through the creator looked up with
                // parcelableCreator, while Attachment and UserPreview use their own CREATOR
                // objects.
                repeat(size) { list.add(parcelableCreator<TitleTextArray>().createFromParcel(parcel)) }
                list
            }
            val attachments = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Attachment>(size)
                repeat(size) { list.add(Attachment.CREATOR.createFromParcel(parcel)) }
                list
            }
            val type = parcel.readString()
            val parentPostId = parcel.readString()
            val rootPostId = parcel.readString()
            val createdAt = if (parcel.readInt() == 0) null else parcel.readLong()
            // This check tests for nonzero rather than zero, which reads the same as the checks
            // above.
            val userPreview = if (parcel.readInt() != 0) UserPreview.CREATOR.createFromParcel(parcel) else null
            return ReportedPost(id, textArray, attachments, type, parentPostId, rootPostId, createdAt, userPreview)
        }

        override fun newArray(size: Int): Array<ReportedPost?> {
            return arrayOfNulls(size)
        }
    }
}
