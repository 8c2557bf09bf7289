/*
 * Starts concurrent async uploads, one per attachment, in the receiver scope. It returns results
 * in input order. An empty list gives an empty list, and any upload failure makes awaitAll throw.
 */
package app.steps.parcelable

import com.steps.app.steps.v3.data.worker.RecommendationsWorker
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.recommendationAttachmentsUploadCoroutine(
    images: List<AttachmentObject>,
    worker: RecommendationsWorker
) = images.map { image ->
    async {
        worker.recommendationAttachmentUploadCoroutine(image)
    }
}.awaitAll()
