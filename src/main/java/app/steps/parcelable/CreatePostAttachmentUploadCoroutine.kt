/*
 * Uploads one attachment for a CreatePostWorker. It casts the worker's attachment repository to
 * AttachmentUploadRepository, so a repository of any other type throws ClassCastException. The
 * upload then runs on that repository's IO dispatcher, and its result is returned.
 */
package app.steps.parcelable

import app.repository.AttachmentUploadRepository
import app.repository.uploadAttachmentCoroutine
import com.steps.app.steps.v3.data.worker.CreatePostWorker
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import kotlinx.coroutines.withContext

internal suspend fun CreatePostWorker.createPostAttachmentUploadCoroutine(
    image: AttachmentObject
) = (attachmentRepository as AttachmentUploadRepository).let { attachmentUploadRepository ->
        withContext(attachmentUploadRepository.ioDispatcher) {
            attachmentUploadRepository.uploadAttachmentCoroutine(image)
        }
    }
