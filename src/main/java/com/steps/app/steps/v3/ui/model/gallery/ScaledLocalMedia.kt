/*
 * ScaledLocalMedia keeps only the id, content path, image settings and location of a LocalMedia
 * and can be passed through a Parcel. fromLocalMedia builds these from a selection, and
 * toAttachmentObject turns one into an AttachmentObject. Its Parcel layout uses the same
 * ImageSettings-then-flagged-LatLng tail as LocalMedia.
 */
package com.steps.app.steps.v3.ui.model.gallery

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import java.util.UUID

data class ScaledLocalMedia(
    val localAttachmentId: Long,
    val contentPath: String?,
    var imageSettings: ImageSettings = ImageSettings(),
    var location: LatLng? = null
) : Parcelable {
    /**
     * Fields go out in the order createFromParcel reads them, with an int flag before location: 0
     * for null, 1 followed by the LatLng.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(localAttachmentId)
        dest.writeString(contentPath)
        imageSettings.writeToParcel(dest, flags)
        val address = location
        if(address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ScaledLocalMedia> {
        override fun createFromParcel(parcel: Parcel): ScaledLocalMedia {
            // The read order mirrors writeToParcel, and the LatLng is read only when the flag is
            // non-zero.
            return ScaledLocalMedia(
                parcel.readLong(),
                parcel.readString(),
                ImageSettings.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScaledLocalMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScaledLocalMedia> = Creator()

        /**
         * The result keeps the input order, and an empty list gives an empty list. Each result
         * refers to the same ImageSettings and LatLng instances as its source rather than to
         * copies.
         */
        fun fromLocalMedia(selectedMedia: ArrayList<LocalMedia>): List<ScaledLocalMedia> {
            return selectedMedia.map {
                ScaledLocalMedia(
                    localAttachmentId = it.id,
                    contentPath = it.path,
                    imageSettings = it.imageSettings,
                    location = it.location
                )
            }
        }
    }

    /**
     * Each call draws a new random UUID, so two calls on the same object give attachments with
     * different ids but the same localAttachmentId.
     */
    fun toAttachmentObject() : AttachmentObject {
        return AttachmentObject(
            id = UUID.randomUUID().toString(),
            type = "IMAGE",
            fileUri = Uri.parse(contentPath),
            // Media never zoomed or panned (no matrix) is sent unscaled, as a stored attachment is.
            scaleSettings = this@ScaledLocalMedia.imageSettings.takeIf { it.imageMatrix != null },
            localAttachmentId = localAttachmentId
        )
    }
}
