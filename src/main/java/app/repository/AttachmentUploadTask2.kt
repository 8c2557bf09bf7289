/*
 * Hands an image attachment to attachmentRepository and returns whatever executeAttachmentUpload
 * returns.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject

suspend fun UserRepositoryImpl.attachmentUploadTask2(imageAttachmentObject: AttachmentObject) =
    attachmentRepository.executeAttachmentUpload(imageAttachmentObject)
