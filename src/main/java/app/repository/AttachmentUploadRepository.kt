/*
 * Runs the attachment upload flow for a map and reads the bytes behind a content URI.
 * uploadAttachment first prepares a compressed local copy and then asks the API for an upload slot
 * for the map. It copies the returned image id into a new attachment and updates the map's local
 * image. Finally it reads the file bytes with getByteArrayFromUri and sends them through
 * UploadAttachmentRemote. executeAttachmentUpload hands a non-null attachment to
 * AttachmentUploadTask together with this repository.
 */
package app.repository

import android.content.ContentResolver
import android.net.Uri
import app.auth2.SafeApiCaller
import errorhandling.ErrorManager
import app.pincard.dao.MapDaoProvider
import app.preferences.SharedPreferencesHelper
import app.util.reportError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import com.steps.app.steps.v3.data.model.apiResponse.UploadAttachmentResponse
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import kotlinx.coroutines.CoroutineDispatcher
import models.AttachmentRepository
import models.MapRepository
import network.api.StepsApi
import java.io.FileNotFoundException
import java.io.IOException

class AttachmentUploadRepository(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    val userDao: MapDaoProvider,
    val mapRepository: MapRepository,
    val contentResolver: ContentResolver,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val mediaStorageRepository: AttachmentProcessor,
    val errorManager: ErrorManager,
    val ioDispatcher: CoroutineDispatcher
) : AttachmentRepository {

    /**
     * Never throws for a missing or unreadable file. A null URI, a failed open or a failed read
     * all end in an empty array, and each failure is reported to the error manager. Callers treat
     * an empty result as failure, so a zero-byte file looks the same as an error.
     */
    fun getByteArrayFromUri(uri: Uri?): ByteArray {
        val handler = errorManager
        var byteArray = ByteArray(0)

        // Step 1: Validate URI
        if (uri == null) {
            return byteArray
        }

        // Step 2: Attempt to open input stream
        val inputStream = try {
            // FileNotFoundException and SecurityException are caught here, so the method goes on
            // with a null stream instead of failing.
            contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            handler.reportError(e)
            null
        } catch (e: SecurityException) {
            handler.reportError(e)
            null
        }

        // Step 3: Read bytes from stream
        try {
            if (inputStream != null) {
                byteArray = inputStream.readBytes()
            } else {
                // This covers both a caught open failure and a resolver that returned null, so the
                // report is made only once for the read step.
                handler.reportError(AppError.UploadingImageError("Input stream is null"))
            }
        } catch (e: IOException) {
            handler.reportError(e)
        } finally {
            // The stream is closed even when readBytes throws, and the null-safe call covers the
            // case where opening failed.
            inputStream?.close()
        }

        // Step 4: Return result
        return byteArray
    }

    /**
     * A null attachment yields a GenericError built from UploadingImageError; otherwise the task
     * is created and invoked at once.
     */
    override suspend fun executeAttachmentUpload(attachment: AttachmentObject?) =
        attachment?.let { AttachmentUploadTask(this, it)() }
            ?: ResultWrapper.GenericError((errorManager as ErrorManagerImpl).createError(AppError.UploadingImageError::class, null))

    override suspend fun uploadAttachment(
        attachment: AttachmentObject,
        mapId: String
    ): ResultWrapper<*> {
        // The compressed copy is prepared before the API call so that localUri below can prefer
        // it.
        attachment.localCompressedUrl = mediaStorageRepository.prepareAttachment(attachment)

        // An error from the upload-slot request is returned as is, with no local update and no
        // byte upload.
        return when (val uploadResponse = safeApiCall.safeCall { api.getMapImageUpload(mapId) }) {
            is ResultWrapper.GenericError -> uploadResponse
            is ResultWrapper.Success<*> -> {
                val responseBody = uploadResponse.value as UploadAttachmentResponse

                // Only these fields are carried over, and the server's imageId replaces the one on
                // the original attachment.
                val linkedAttachment = AttachmentObject(
                    id = attachment.id,
                    localId = attachment.localId,
                    type = attachment.type,
                    imageId = responseBody.imageId,
                    fileUri = attachment.fileUri,
                    localCompressedUrl = attachment.localCompressedUrl
                )

                // The compressed copy is used when preparation produced one; otherwise the
                // original fileUri is used.
                val localUri = linkedAttachment.localCompressedUrl ?: linkedAttachment.fileUri
                val imageId = linkedAttachment.imageId
                // The local map image is set before the bytes are sent, so it stays changed even
                // if the upload below fails.
                if (!imageId.isNullOrBlank()) {
                    (mapRepository as MapRepositoryImpl).updateMapImage(mapId, linkedAttachment.imageId.orEmpty(), localUri)
                }

                val raw = getByteArrayFromUri(localUri)

                // Empty bytes stop the flow with a generic error, and no upload request is made.
                if (raw.isEmpty()) {
                    ResultWrapper.GenericError(
                        (errorManager as ErrorManagerImpl).createError(AppError.UploadingImageError::class, null)
                    )
                } else {
                    // The slot response and the raw bytes go to UploadAttachmentRemote, and any
                    // exception in it becomes a ResultWrapper through safeCall.
                    safeApiCall.safeCall { UploadAttachmentRemote(this, responseBody, raw)() }
                }
            }
        }
    }
}
