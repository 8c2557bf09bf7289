package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import utils.isValidUri

/**
 * Uploads an attachment in two steps:
 * 1. Request the upload details from the backend
 * 2. Upload the file bytes
 */
suspend fun AttachmentUploadRepository.uploadAttachmentCoroutine(attachmentObject: AttachmentObject): ResultWrapper<AttachmentObject> {
    // The prepared path is stored on the object first, because the URI choice below prefers it.
    attachmentObject.localCompressedUrl = mediaStorageRepository.prepareAttachment(attachmentObject)

    // Request the upload details from the backend
    val serviceCall = safeApiCall.safeCall { api.getPostImageUpload() }
    val uploadUrls = serviceCall.data
    // A Success with null data skips the upload and ends in the final Success.
    if (serviceCall.isSuccess && uploadUrls != null) {
        // The code falls back to fileUri when localCompressedUrl is not a valid URI.
        val attachmentUri = if (attachmentObject.localCompressedUrl.isValidUri()) {
            attachmentObject.localCompressedUrl ?: attachmentObject.fileUri
        } else {
            attachmentObject.fileUri
        }
        // If no bytes are read, no upload is made and imageId stays unset.
        val imageBytes = getByteArrayFromUri(attachmentUri)

        // Upload the file bytes
        if (imageBytes.isNotEmpty()) {
            val awsCall = safeApiCall.safeCall {
                api.putRequestToUrl(
                    url = uploadUrls.url,
                    body = imageBytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                )
            }
            // The server-assigned imageId is attached before the upload result is checked.
            attachmentObject.imageId = uploadUrls.imageId
            when (awsCall) {
                is ResultWrapper.Success -> return ResultWrapper.Success(attachmentObject)
                is ResultWrapper.GenericError -> return awsCall
            }
        }
    }

    // No upload was attempted: pass a server error through.
    if (serviceCall is ResultWrapper.GenericError) return serviceCall
    // This is reached when no upload was attempted, and the object is returned with only
    // localCompressedUrl changed.
    return ResultWrapper.Success(attachmentObject)
}
