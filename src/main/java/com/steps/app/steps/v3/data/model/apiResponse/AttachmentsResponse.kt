/*
 * Holds a deserialized attachment together with its outer type string and converts it into either
 * the UI Attachment model or the AttachmentRoom entity. Both conversions copy the same fields from
 * the nested attachment and add the outer type.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import android.net.Uri
import com.steps.app.steps.v3.data.model.room.AttachmentRoom
import com.steps.app.steps.v3.ui.model.post.Attachment
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentsResponse(
    var attachment: AttachmentResponse,
    var type: String
) {
    /**
     * A null htmlAttributions becomes an empty list, while photoReference is passed through and
     * may stay null.
     */
    fun toAttachment() = Attachment(
        id = attachment.id,
        createdAt = attachment.createdAt,
        imageId = attachment.imageId,
        photoReference = attachment.photoReference,
        htmlAttributions = attachment.htmlAttributions?.toList() ?: emptyList(),
        localPath = Uri.parse(""),
        username = attachment.username,
        type = type,
        linkSuffix = attachment.linkSuffix,
        blurhash = attachment.blurhash
    )

    /**
     * Unlike toAttachment, a null photoReference becomes an empty string here, and the
     * attributions are copied into a mutable list.
     */
    fun toRoom() = AttachmentRoom(
        id = attachment.id,
        createdAt = attachment.createdAt,
        imageId = attachment.imageId,
        photoReference = attachment.photoReference ?: "",
        htmlAttributions = attachment.htmlAttributions?.toMutableList() ?: mutableListOf(),
        localPath = "",
        username = attachment.username,
        type = type,
        linkSuffix = attachment.linkSuffix,
        blurhash = attachment.blurhash
    )
}
