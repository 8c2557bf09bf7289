package models

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject

/** Image uploads. Implemented by app.repository.AttachmentUploadRepository. */
interface AttachmentRepository {
    suspend fun uploadAttachment(attachment: AttachmentObject, mapId: String): ResultWrapper<*>

    /** Uploads the user's profile image. */
    suspend fun executeAttachmentUpload(attachment: AttachmentObject?): ResultWrapper<*>
}
