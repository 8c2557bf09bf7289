/*
 * Holds one attachment's ids, type, source and compressed URIs, position, optional scale settings
 * and removal flag, and can travel through kotlinx.serialization (URIs via UriSerializer) or an
 * Android Parcel. The parcel is hand-written, so writeToParcel and CREATOR must stay in lockstep:
 * fields go out and come back in constructor order, and any added, removed or reordered property
 * needs the same change in both.
 */
package com.steps.app.steps.v3.ui.model.attachment

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.ui.model.gallery.ImageSettings
import kotlinx.serialization.Serializable
import app.serializers.UriSerializer

@Serializable
data class AttachmentObject(
        var id: String? = null,
        var localId: String = "",
        val type: String = TYPE_IMAGE,
        var imageId: String? = null,
        @Serializable(with = UriSerializer::class) var fileUri: Uri? = null,
        var position: Int = 0,
        var scaleSettings: ImageSettings? = null,
        @Serializable(with = UriSerializer::class) var localCompressedUrl: Uri? = null,
        var allowToRemove: Boolean = true,
        val localAttachmentId: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(localId)
        parcel.writeString(type)
        parcel.writeString(imageId)
        parcel.writeParcelable(fileUri, flags)
        parcel.writeInt(position)
        // A 0/1 marker comes before the nested settings so the reader knows whether any
        // ImageSettings data follows; without it a null could not be told apart from present data.
        if (scaleSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scaleSettings?.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(localCompressedUrl, flags)
        // Booleans are stored as 1 or 0 and read back as "not zero".
        parcel.writeInt(if (allowToRemove) 1 else 0)
        parcel.writeLong(localAttachmentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttachmentObject> {
            override fun createFromParcel(parcel: Parcel): AttachmentObject {
                return AttachmentObject(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readParcelable(AttachmentObject::class.java.classLoader),
                        parcel.readInt(),
                        parcel.readInt().let {
                            // The marker must be read first; only when it is 1 are the nested
                            // settings read from the same parcel.
                            if (it == 0) null else ImageSettings.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readParcelable(AttachmentObject::class.java.classLoader),
                        parcel.readInt() != 0,
                        parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<AttachmentObject?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Possible values of type; TYPE_IMAGE is the constructor default.
         */
        const val TYPE_IMAGE = "IMAGE"
        const val TYPE_GOOGLE_IMAGE = "GOOGLE_IMAGE"
    }
}
