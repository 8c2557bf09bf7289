/*
 * Parcels the reported post by hand. writeToParcel and createFromParcel go through the eight
 * fields in the same order, so a change to one must be matched in the other.
 */
package com.steps.app.steps.v3.ui.model.activity

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.post.Attachment
import com.steps.app.steps.v3.ui.model.post.TitleTextArray
import com.steps.app.steps.v3.ui.model.preview.UserPreview

/** The post a report activity is about. */
class ReportedPost(
    var id: String? = null,
    var textArray: List<TitleTextArray>? = null,
    var attachments: List<Attachment>? = null,
    var type: String? = null,
    var parentPostId: String? = null,
    var rootPostId: String? = null,
    var createdAt: Long?,
    var userPreview: UserPreview?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // writeTypedList writes a null list as a marker, so createTypedArrayList gives null back.
        // These two nullable lists keep their null, unlike lists that other readers end with
        // orEmpty.
        dest.writeTypedList(textArray)
        dest.writeTypedList(attachments)
        dest.writeString(type)
        dest.writeString(parentPostId)
        dest.writeString(rootPostId)
        // createdAt is a nullable Long, so writeValue and readValue with a cast carry the null,
        // which writeLong could not.
        dest.writeValue(createdAt)
        // userPreview goes in as a Parcelable with its class name and is read back with
        // UserPreview's class loader.
        dest.writeParcelable(userPreview, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportedPost> {
        override fun createFromParcel(source: Parcel) = ReportedPost(
            source.readString(),
            source.createTypedArrayList(TitleTextArray.CREATOR),
            source.createTypedArrayList(Attachment.CREATOR),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readParcelable(UserPreview::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<ReportedPost>(size)
    }
}
