/*
 * Holds one attachment's ids, flags, attribution strings, local Uri and video fields, and converts
 * itself to an ImagesFromPrevious entry or an AttachmentRealm record. It is also Parcelable.
 * writeToParcel and CREATOR.createFromParcel handle its eighteen fields strictly by position, so
 * both must keep the same order.
 */
package com.steps.app.steps.v3.domain.model.post

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.postCreation.ImagesFromPrevious
import io.realm.RealmList
import java.util.UUID

data class Attachment(
    var id: String? = "",
    var active: Boolean = false,
    var createdAt: Long = 0,
    var creatorId: String = "",
    var imageId: String? = "",
    var locationId: String = "",
    var mapId: String = "",
    var postId: String = "",
    var stepId: String = "",
    var uploaded: Boolean = false,
    var photoReference: String? = null,
    var htmlAttributions: List<String> = ArrayList(),
    var localPath: Uri? = null,
    var username: String? = null,
    val type: String = "",
    val linkSuffix: String? = null,
    val videoThumbnail: String? = null,
    val videoUrl: String? = null
) : Parcelable {

    /**
     * Returns true whenever any attribution string is present, and false for an empty list.
     */
    fun isGoogleBot(): Boolean = htmlAttributions.isNotEmpty()

    /**
     * An empty or null imageId gets a fresh random UUID with SyncState.EMPTY, while a non-empty
     * one is kept and marked SYNCED. For example, imageId "" yields a new UUID with EMPTY. A null
     * id becomes an empty localId, and index becomes the position.
     */
    fun toAttachmentObjectForUpdatePost(index: Int): ImagesFromPrevious =
        ImagesFromPrevious(
            imageId = imageId.takeIf { !it.isNullOrEmpty() } ?: UUID.randomUUID().toString(),
            localId = id ?: "",
            type = type,
            syncState = if (imageId.isNullOrEmpty()) SyncState.EMPTY else SyncState.SYNCED,
            fileUri = localPath,
            position = index
        )

    /**
     * Nullable values are flattened for Realm: a null id becomes a random UUID, a null imageId or
     * photoReference becomes "", and the Uri is stored as its string or "". Attributions are
     * copied into a new RealmList.
     */
    fun toRealm(): AttachmentRealm =
        AttachmentRealm(
            id ?: UUID.randomUUID().toString(),
            active,
            createdAt,
            creatorId,
            imageId ?: "",
            locationId,
            mapId,
            postId,
            stepId,
            uploaded,
            photoReference ?: "",
            RealmList<String>().apply { addAll(htmlAttributions) },
            localPath?.toString() ?: "",
            username,
            type,
            videoThumbnail,
            videoUrl
        )

    /**
     * Booleans are written as 1 or 0 ints and the Uri as a nested Parcelable. Any change here must
     * be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeLong(createdAt)
        parcel.writeString(creatorId)
        parcel.writeString(imageId)
        parcel.writeString(locationId)
        parcel.writeString(mapId)
        parcel.writeString(postId)
        parcel.writeString(stepId)
        parcel.writeInt(if (uploaded) 1 else 0)
        parcel.writeString(photoReference)
        parcel.writeStringList(htmlAttributions)
        parcel.writeParcelable(localPath, flags)
        parcel.writeString(username)
        parcel.writeString(type)
        parcel.writeString(linkSuffix)
        parcel.writeString(videoThumbnail)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        /**
         * Reads the values back in writeToParcel order, where a nonzero int means true. Each !!
         * read backs a non-null constructor parameter, so a null there throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Attachment = Attachment(
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.readParcelable(Attachment::class.java.classLoader),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Supplies the null-filled array that Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }
}
