/*
 * Uploads an attachment as the signed-in user's profile picture. It prepares the file, writes the
 * new local image into the cached user row right away, asks the API for an upload target, then
 * PUTs the raw bytes to that target's URL. On success the saved login state and the attachment
 * take the returned imageId. On an upload-target or upload error, and on an empty file, the cached
 * user row is rewritten from the copy read before the change. finish turns any success into
 * Success carrying the attachment and passes errors through.
 */
package app.repository

import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class AttachmentUploadTask(
    private val repository: AttachmentUploadRepository,
    private val attachment: AttachmentObject,
) {
    suspend operator fun invoke(): ResultWrapper<AttachmentObject> {
        // The prepared URL is preferred below; when it is null, fileUri is used both for the image
        // shown locally and for the bytes that are read.
        attachment.localCompressedUrl = repository.mediaStorageRepository.prepareAttachment(attachment)

        var prevImage = ""
        val user = repository.sharedPreferencesHelper.getLoginState()
        // Shows the new picture locally at once. prevRoomUser and prevImage keep the old record so
        // either failure below can restore it.
        val prevRoomUser = user?.let { repository.userDao.findById(it.id) }
        val tempUser = prevRoomUser?.toModel()?.also {
            prevImage = it.image ?: ""
            it.userImageUri = attachment.localCompressedUrl ?: attachment.fileUri
            it.uploadedAvatar = true
            repository.userDao.insertUser(it.toRoom())
        }

        // This call only fetches an upload target; its url receives the bytes and its imageId is
        // stored after they upload.
        val result = repository.safeApiCall.safeCall { repository.api.getProfilePictureUpload() }
        val data = result.data

        if (!result.isSuccess || data == null) {
            tempUser?.apply { image = prevImage }?.apply {
                prevRoomUser?.let { repository.userDao.insertUser(it) }
            }
            return finish(result)
        }

        val bytes = repository.getByteArrayFromUri(attachment.localCompressedUrl ?: attachment.fileUri)
        // An empty or unreadable file skips the upload: the old record is restored and the error
        // is returned.
        if (bytes.isEmpty()) {
            prevRoomUser?.let { repository.userDao.insertUser(it) }
            return ResultWrapper.GenericError(repository.errorManager.createError(AppError.UploadingImageError::class))
        }

        // The bytes go to data.url as a single octet-stream body, not as a multipart form.
        val body =
            bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull())

        val upload = repository.safeApiCall.safeCall {
            repository.api.putRequestToUrl(data.url, body)
        }

        if (upload.isSuccess) {
            // Login state takes the new imageId once the bytes are uploaded.
            repository.sharedPreferencesHelper.getLoginState().apply { this?.image = data.imageId }.also {
                repository.sharedPreferencesHelper.saveLoginState(it)
            }
            attachment.imageId = data.imageId
            return finish(result)
        }

        tempUser?.apply { image = prevImage }?.also {
            prevRoomUser?.let { room -> repository.userDao.insertUser(room) }
        }
        return finish(upload)

    }

    /**
     * Errors pass through unchanged, and a Success of any payload type becomes
     * Success(attachment).
     */
    private fun finish(result: ResultWrapper<*>) = when (result) {
        is ResultWrapper.GenericError -> result
        is ResultWrapper.Success -> ResultWrapper.Success(attachment)
    }
}
