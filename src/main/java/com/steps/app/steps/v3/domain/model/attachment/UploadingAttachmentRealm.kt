/*
 * Keeps an attachment that is waiting to upload as a Realm record and turns it back into an
 * AttachmentObject. The sync state and URIs are stored as strings and parsed during that
 * conversion. Crop data is stored as loose fields plus a float list, and it is grouped into
 * ImageSettings only when that list has entries.
 */
package com.steps.app.steps.v3.domain.model.attachment

import android.net.Uri

import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.gallery.ImageSettings

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UploadingAttachmentRealm(
    @PrimaryKey
    var localId: String = "",
    var id: String? = null,
    var type: String = "IMAGE",
    var imageId: String? = null,
    var syncState: String = SyncState.EMPTY.toString(),
    var uriFile: String = "",
    var position: Int = 0,
    var matrix: RealmList<Float> = RealmList(),
    var transX: Int = 0,
    var transY: Int = 0,
    var finalWidth: Int = 0,
    var finalHeight: Int = 0,
    var basicWidth: Int = 0,
    var basicHeight: Int = 0,
    var localCompressedUrl: String? = null,
    var allowToRemove: Boolean = true
) : RealmObject() {

    /**
     * An empty matrix is the only sign that there is no crop data, so the offset and size fields
     * are ignored in that case.
     */
    private fun imageHasScale() = matrix.isNotEmpty()

    /**
     * SyncState.valueOf throws IllegalArgumentException unless syncState exactly matches a
     * SyncState constant name.
     */
    fun toAttachmentObject() = AttachmentObject(
        id = id,
        localId = localId,
        type = type,
        imageId = imageId,
        syncState = SyncState.valueOf(syncState),
        fileUri = Uri.parse(uriFile),
        position = position,
        scaleSettings = if (imageHasScale()) {
            // The matrix values are copied into a plain ArrayList, so the result does not point to
            // the Realm-managed list.
            ImageSettings(
                ArrayList<Float>().apply { for (i in matrix) add(i) },
                transX,
                transY,
                finalWidth,
                finalHeight,
                basicWidth,
                basicHeight
            )
        } else null,
        localCompressedUrl = localCompressedUrl?.let { Uri.parse(it) },
        allowToRemove = allowToRemove
    )
}
