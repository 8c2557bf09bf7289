/*
 * Runs when an attachment image fails to load. It removes every attachment with the failed image
 * id from the view model's list, restamps the rest and hides the spinner.
 */
package app.feed

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.steps.app.steps.v3.ui.model.post.Attachment

class ImageLoadFailureHandler(
    private val holder: AttachmentViewHolder,
    private val attachment: Attachment
): (Exception) -> Unit {
    override fun invoke(e: Exception) {
        val imageId = attachment.imageId.orEmpty()
        // Drop the failed image; a fresh updatedAt makes the remaining items rebind
        val attachments = holder.onImageLoadingFailedListener.fragment.viewModel.attachmentsLiveData
        // A null list becomes empty, so after a failure the view model holds an empty list rather
        // than null.
        attachments.value = attachments.value?.toMutableList().orEmpty()
            .filter { it.attachment.imageId != imageId }
            .map { PlaceAttachment(it.attachment, System.currentTimeMillis()) }
        (holder.binding.endView as CircularProgressIndicator).hide()
    }
}
