/*
 * Uploads raw attachment bytes to the URL given in an earlier upload response, without wrapping or
 * encoding them.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.UploadAttachmentResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class UploadAttachmentRemote(
    private val repository: AttachmentUploadRepository,
    private val response: UploadAttachmentResponse,
    private val content: ByteArray
)
{
    suspend operator fun invoke() {
        // The bytes are sent as a generic binary body, and any result of the call is discarded.
        repository.api.putPayloadToUrl(
            response.url,
            content.toRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
    }
}
