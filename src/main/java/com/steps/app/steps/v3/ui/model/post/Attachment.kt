/*
 * Moves an attachment to Room through toRoom and between screens through the parcel methods.
 * writeToParcel and createFromParcel go through the ten fields in the same order, so one cannot
 * change without the other.
 */
package com.steps.app.steps.v3.ui.model.post

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.AttachmentRoom

/**
 * A post or place image as the screens show it. The constructor order is the one AttachmentRoom
 * passes positionally.
 */
data class Attachment(
    var id: String? = "",
    var createdAt: Long = 0L,
    var imageId: String? = "",
    var photoReference: String? = null,
    var htmlAttributions: List<String> = emptyList(),
    var localPath: Uri? = null,
    var username: String? = null,
    val type: String = "",
    val linkSuffix: String? = null,
    val blurhash: String? = null
) : Parcelable {

    /** Google place photos come with attributions; the app's own images do not. */
    val isGoogleBot: Boolean
        get() = htmlAttributions.isNotEmpty()

    /**
     * Room gets the attributions as a mutable copy and the local Uri as its string form, which is
     * null when there is no local file.
     */
    fun toRoom() = AttachmentRoom(
        id, createdAt, imageId, photoReference, htmlAttributions.toMutableList(), localPath?.toString(),
        username, type, linkSuffix, blurhash
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(createdAt)
        parcel.writeString(imageId)
        parcel.writeString(photoReference)
        parcel.writeStringList(htmlAttributions)
        // The Uri goes in as a Parcelable and comes back through the Uri class loader.
        parcel.writeParcelable(localPath, flags)
        parcel.writeString(username)
        parcel.writeString(type)
        parcel.writeString(linkSuffix)
        parcel.writeString(blurhash)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Attachment> {
        /**
         * readString is nullable, so orEmpty fills the non-null type and the attribution list. id
         * and imageId come back exactly as written, null included, not as their empty defaults.
         */
        override fun createFromParcel(parcel: Parcel): Attachment = Attachment(
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList().orEmpty(),
            parcel.readParcelable(Uri::class.java.classLoader),
            parcel.readString(),
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }
}
