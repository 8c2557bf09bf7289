/*
 * Starts one async upload per attachment in the receiver scope, so uploads run concurrently. It
 * returns results in input order. An empty list yields an empty list, and any failed upload makes
 * awaitAll throw.
 */
package app.steps.parcelable

import com.steps.app.steps.v3.data.worker.CreatePostWorker
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.createPostAttachmentsUploadCoroutine(
    images: List<AttachmentObject>,
    worker: CreatePostWorker
) = images.map { image ->
    async {
        worker.createPostAttachmentUploadCoroutine(image)
    }
}.awaitAll()
