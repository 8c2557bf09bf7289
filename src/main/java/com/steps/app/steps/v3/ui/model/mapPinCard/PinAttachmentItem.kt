/*
 * Holds an image id and blurhash for a pin attachment, which can be passed as a Parcelable and
 * serialized with kotlinx, where the id maps to the image_id key. toRoom copies both fields into a
 * PinAttachmentItemRoom for storage.
 */
package com.steps.app.steps.v3.ui.model.mapPinCard

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.PinAttachmentItemRoom
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PinAttachmentItem(
    @SerialName(value = "image_id")
    var imageId: String?,
    var blurhash: String?,
) : Parcelable
{
    /**
     * convert to [PinAttachmentItemRoom] object to store in DB
     */
    fun toRoom(): PinAttachmentItemRoom {
        // Nulls pass through unchanged.
        return PinAttachmentItemRoom(
            imageId = imageId,
            blurhash = blurhash,
        )
    }
}
