/*
 * Creates a post from a JSON-encoded CreatePostParam found under "OBJECT". Any attachments are
 * uploaded first through buildAttachmentRequests, and the image references that come back go into
 * the body handed to the post repository. Decoding uses the nullable serializer, so a JSON null
 * yields a null object. A null object ends in a failure carrying a service-error message, and a
 * repository error is reported under "ERROR_MESSAGE" with that error's own message.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.data.model.request.AttachmentRequest
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errorhandling.ErrorManager
import app.steps.parcelable.createPostAttachmentsUploadCoroutine
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import models.AttachmentRepository
import models.PostRepository

@HiltWorker
class CreatePostWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val postRepository: PostRepository,
    val attachmentRepository: AttachmentRepository,
    private val errorManager: ErrorManager,
    private val json: Json
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val currentObjectString = inputData.getString("OBJECT") ?: ""
        val currentObject: CreatePostParam? = json.decodeFromString(
            CreatePostParam.serializer().nullable, currentObjectString
        )
        // Attachments are gathered before the null check, so a null object simply means nothing is
        // uploaded.
        val newObjects = currentObject?.attachments ?: emptyList()
        val attachmentRequest = if (newObjects.isEmpty()) emptyList() else
            buildAttachmentRequests(newObjects)
        // An empty input string and a decoded null both take the same failure path.
        return if (currentObjectString.isEmpty() || currentObject == null) {
            Result.failure(
                workDataOf(
                    "ERROR_MESSAGE" to (errorManager as ErrorManagerImpl).createError(
                        AppError.ServiceError::class, null
                    ).message
                )
            )
        } else {
            // toBody receives only the filtered requests, so attachments whose upload failed are
            // left out of the post.
            when (val result = postRepository.createPost(currentObject.toBody(attachmentRequest))) {
                is ResultWrapper.Success -> Result.success()
                is ResultWrapper.GenericError -> {
                    Result.failure(
                        workDataOf("ERROR_MESSAGE" to result.error.message)
                    )
                }
            }
        }
    }

    /**
     * Turns upload results into request entries. It drops every failed result and any success
     * whose imageId is null or empty, so three attachments where one upload fails and one returns
     * no id give a single AttachmentRequest. coroutineScope makes this call wait until every
     * coroutine launched inside it has finished.
     */
    suspend fun buildAttachmentRequests(
        postList: List<AttachmentObject>
    ): List<AttachmentRequest> {
        // Upload all attachments in parallel
        val list = coroutineScope {
            createPostAttachmentsUploadCoroutine(postList, this@CreatePostWorker)
        }
        return list.filterIsInstance<ResultWrapper.Success<AttachmentObject>>()
            .filter { it.value.imageId.isNullOrEmpty().not() }
            .map {
                AttachmentRequest(
                    imageId = it.value.imageId.orEmpty(),
                    type = it.value.type
                )
            }
    }
}
