/*
 * Holds one image carried over from an earlier post as a parcelable value, and converts it into an
 * AttachmentObject for the post being built.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import android.net.Uri
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject
import com.steps.app.steps.v3.domain.model.gallery.ImageSettings
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImagesFromPrevious(
    var localId: String = "",
    var imageId: String? = null,
    val type: String = "IMAGE",
    val syncState: SyncState = SyncState.EMPTY,
    var fileUri: Uri? = null,
    var position: Int = 0,
    val imageSettings: ImageSettings? = null,
) : Parcelable {

    /**
     * Copies every field across, sending imageSettings in as scaleSettings and null as the first
     * argument. localCompressedUrl gets fileUri only when withFile is true, so withFile false
     * leaves it null even when fileUri is set.
     */
    fun toAttachmentObject(withFile: Boolean): AttachmentObject =
        AttachmentObject(
            null,
            localId = localId,
            type = type,
            imageId = imageId,
            syncState = syncState,
            fileUri = fileUri,
            position = position,
            scaleSettings = imageSettings,
            localCompressedUrl = if(withFile) fileUri else null
        )
}
