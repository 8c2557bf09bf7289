/*
 * Serializable pair of an image id and a blurhash, both nullable and without defaults, so each
 * must be given.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.mapPinCard.PinAttachmentItem
import kotlinx.serialization.Serializable

@Serializable
data class PinAttachmentItemRoom(
    var imageId: String?,
    var blurhash: String?

) {
    /**
     * Arguments go by position, so their order must match PinAttachmentItem's parameters.
     */
    fun toModel() = PinAttachmentItem(
        imageId,
        blurhash
    )
}
