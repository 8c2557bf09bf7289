/*
 * Wraps three StepsApi calls: fetching an image upload by id, listing all uploads, and sending
 * bytes with putRequestToUrl to the url carried by an upload response. The result of that last
 * call is dropped.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.UploadAttachmentResponse
import network.api.StepsApi
import okhttp3.RequestBody

private class AttachmentUploadRepository(private val api: StepsApi) {
    suspend fun getMapImageById(id: String) =
        api.getMapImageUpload(id)

    suspend fun getAllImagesIdAndUploads() = api.getAll()

    suspend fun uploadMediaFile(uploadMediaFileResponse: UploadAttachmentResponse, bytes: RequestBody) {
        val url = uploadMediaFileResponse.url
        api.putRequestToUrl(url, bytes)
    }
}
