package app.feed

import com.steps.app.steps.v3.ui.model.post.Attachment

/**
 * updatedAt takes part in the diff, so changing it forces a rebind.
 */
data class PlaceAttachment(
    val attachment: Attachment,
    val updatedAt: Long
) {
    /** The image the full-size viewer shows. */
    val image: Attachment get() = attachment
}
