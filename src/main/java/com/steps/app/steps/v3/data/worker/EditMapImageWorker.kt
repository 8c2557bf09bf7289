/*
 * Uploads one map attachment as a WorkManager coroutine job. doWork reads the attachment JSON and
 * map id from input data, decodes the attachment, passes both to the attachment repository, and
 * maps the returned ResultWrapper onto a WorkManager Result. On failure, the message goes into
 * output data under ERROR_MESSAGE. Exceptions are turned into that same output through
 * ErrorManager.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import errorhandling.ErrorManager
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import models.AttachmentRepository

class EditMapImageWorker(
    appContext: Context,
    params: WorkerParameters,
    private val attachmentRepository: AttachmentRepository,
    private val errorManager: ErrorManager,
    private val json: Json
) : CoroutineWorker(appContext, params)  {
    override suspend fun doWork(): Result {
        try {
            // With no attachment input the work fails with empty output, so no ERROR_MESSAGE is
            // set.
            val attachString = this.inputData.getString(ATTACHMENT) ?: return Result.failure()

            // The nullable serializer lets a JSON null decode to null, which fails here the same
            // way. Malformed JSON throws instead and reaches the catch block.
            val attachment = json.decodeFromString(AttachmentObject.serializer().nullable, attachString) ?: return Result.failure()

            // A missing map id does not fail the work: an empty string is passed on to the upload.
            val mapId = this.inputData.getString(MAP_ID) ?: ""

            return when (val result = attachmentRepository.uploadAttachment(attachment, mapId)) {
                is ResultWrapper.GenericError -> {
                    Result.failure(
                        Data.Builder()
                            .putString(ERROR_MESSAGE, result.error.message)
                            .build()
                    )
                }
                is ResultWrapper.Success -> {
                    Result.success()
                }
            }
        } catch (e: Exception) {
            // Any exception, including decode errors, becomes a failure whose message comes from
            // ErrorManager with an empty first argument.
            return Result.failure(
                Data.Builder()
                    .putString(ERROR_MESSAGE, errorManager.toAppError("", e).message)
                    .build()
            )
        }
    }

    companion object {
        /**
         * MAP_ID and ATTACHMENT are public, unlike ERROR_MESSAGE, so code building this worker's
         * input data can use the same keys.
         */
        const val MAP_ID = "MAP_ID"
        const val ATTACHMENT = "ATTACHMENT"
        private const val ERROR_MESSAGE = "ERROR_MESSAGE"
    }
}
