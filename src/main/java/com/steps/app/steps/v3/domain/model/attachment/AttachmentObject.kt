/*
 * Holds one image attachment's state during posting: server and local ids, type, image id, sync
 * state, source and compressed URIs, order position, optional scale settings and whether it may be
 * removed. It crosses Android components through Parcel, turns into an AttachmentRequest carrying
 * only image id and type, or is flattened into an UploadingAttachmentRealm record. Equality and
 * hashing cover all ten fields.
 */
package com.steps.app.steps.v3.domain.model.attachment

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.gallery.ImageSettings
import com.steps.app.steps.v3.domain.model.postCreation.AttachmentRequest
import io.realm.RealmList

data class AttachmentObject(
    var id: String? = null,
    var localId: String = "",
    val type: String = TYPE_IMAGE,
    var imageId: String? = null,
    var syncState: SyncState = SyncState.EMPTY,
    var fileUri: Uri? = null,
    var position: Int = 0,
    var scaleSettings: ImageSettings? = null,
    var localCompressedUrl: Uri? = null,
    var allowToRemove: Boolean = true
) : Parcelable {

    companion object {
        const val TYPE_IMAGE = "IMAGE"
        const val TYPE_GOOGLE_IMAGE = "GOOGLE_IMAGE"

        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentObject> = Creator()
    }

    class Creator : Parcelable.Creator<AttachmentObject> {
        /**
         * Reads values in exactly the order writeToParcel writes them. The !! on localId, type and
         * syncState holds because those are always written non-null. Before scaleSettings comes an
         * int flag: 0 yields null, and any other value means ImageSettings reads its own fields
         * next.
         */
        override fun createFromParcel(parcel: Parcel) = AttachmentObject(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            SyncState.valueOf(parcel.readString()!!),
            parcel.readParcelable(AttachmentObject::class.java.classLoader),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else ImageSettings.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(AttachmentObject::class.java.classLoader),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AttachmentObject?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentObject) return false

        if (id != other.id) return false
        if (localId != other.localId) return false
        if (type != other.type) return false
        if (imageId != other.imageId) return false
        if (syncState != other.syncState) return false
        if (fileUri != other.fileUri) return false
        if (position != other.position) return false
        if (scaleSettings != other.scaleSettings) return false
        if (localCompressedUrl != other.localCompressedUrl) return false
        if (allowToRemove != other.allowToRemove) return false

        return true
    }

    /**
     * Compares against TYPE_GOOGLE_IMAGE only, so the default type IMAGE returns false.
     */
    fun isGoogle() = this.type == TYPE_GOOGLE_IMAGE

    /**
     * Folds fields in the same order as equals with multiplier 31, nulls adding 0 and
     * allowToRemove adding 1 or 0, so objects equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + localId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (imageId?.hashCode() ?: 0)
        result = 31 * result + syncState.hashCode()
        result = 31 * result + (fileUri?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (scaleSettings?.hashCode() ?: 0)
        result = 31 * result + (localCompressedUrl?.hashCode() ?: 0)
        result = 31 * result + (if (allowToRemove) 1 else 0)

        return result
    }

    /**
     * A missing imageId is sent as an empty string, so the request always holds a non-null id.
     */
    fun toAttachmentRequest() =
        AttachmentRequest(
            imageId ?: "",
            type
        )

    /**
     * Spreads scaleSettings over separate columns: matrix values are copied into a RealmList, and
     * every translation and size falls back to 0 when settings are null, so a stored record of
     * zeros can also mean no settings. A null fileUri becomes an empty string, while
     * localCompressedUrl stays nullable.
     */
    fun toRealm(): UploadingAttachmentRealm {
        val realmList = RealmList<Float>()
        scaleSettings?.imageMatrix?.let {
            realmList.addAll(it)
        }
        return UploadingAttachmentRealm(
            localId = localId,
            id = id,
            type = type,
            imageId = imageId,
            syncState = syncState.toString(),
            uriFile = fileUri?.toString() ?: "",
            position = position,
            matrix = realmList,
            transX = scaleSettings?.transX ?: 0,
            transY = scaleSettings?.transY ?: 0,
            finalWidth = scaleSettings?.finalWidth ?: 0,
            finalHeight = scaleSettings?.finalHeight ?: 0,
            basicWidth = scaleSettings?.basicWidth ?: 0,
            basicHeight = scaleSettings?.basicHeight ?: 0,
            localCompressedUrl = localCompressedUrl?.toString(),
            allowToRemove = allowToRemove
        )
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return "AttachmentObject(id=$id, localId=$localId, type=$type, imageId=$imageId, syncState=$syncState, fileUri=$fileUri, position=$position, scaleSettings=$scaleSettings, localCompressedUrl=$localCompressedUrl, allowToRemove=$allowToRemove)"
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(localId)
        out.writeString(type)
        out.writeString(imageId)
        // Written by name so Creator can rebuild it with SyncState.valueOf.
        out.writeString(syncState.name)
        out.writeParcelable(fileUri, flags)
        out.writeInt(position)
        // The 0/1 marker tells the reader whether ImageSettings fields follow; without it every
        // later read would be misaligned.
        if (scaleSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            scaleSettings!!.writeToParcel(out, flags)
        }
        out.writeParcelable(localCompressedUrl, flags)
        out.writeInt(if (allowToRemove) 1 else 0)
    }

}
