/*
 * Uploads one attachment in the background. It decodes an AttachmentObject from the JSON under the
 * "OBJECT_ID" input key, passes it to executeAttachmentUpload, and maps the ResultWrapper to
 * success or to a failure that carries the error message under "ERROR_MESSAGE". An absent or
 * JSON-null payload fails before any upload, with a ServiceError message.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import errorhandling.ErrorManager
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import models.AttachmentRepository

class UpdateUserPhotoWorker(
    appContext: Context,
    params: WorkerParameters,
    private val attachmentRepository: AttachmentRepository,
    private val errorManager: ErrorManager,
    private val json: Json,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Whatever the key name, its value must be the whole serialized object, because it is
        // decoded as an AttachmentObject.
        val entityJson = inputData.getString("OBJECT_ID")
        val attachmentObject = entityJson?.let {
            json.decodeFromString(AttachmentObject.serializer().nullable, it)
        }

        // The cast requires the injected ErrorManager to be an ErrorManagerImpl, or it throws.
        attachmentObject ?: return Result.failure(
            Data.Builder()
                .putString(
                    "ERROR_MESSAGE",
                    (errorManager as ErrorManagerImpl).createError(AppError.ServiceError::class, null).message
                )
                .build()
        )

        return when (val result = attachmentRepository.executeAttachmentUpload(attachmentObject)) {
            is ResultWrapper.GenericError -> {
                Result.failure(
                    Data.Builder()
                        .putString("ERROR_MESSAGE", result.error.message)
                        .build()
                )
            }
            is ResultWrapper.Success -> {
                Result.success()
            }
        }
    }
}
