/*
 * Creates a tag on a map and then attaches it to a step, as two network steps run in order on the
 * repository's IO dispatcher. The second step only runs when the first returns a successful
 * response with at least one tag, and the first tag's id links the two steps. Every failure path
 * returns Result.failure, with an ERROR_MESSAGE entry in the output when a message is available.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.repository.ApiCallRepository
import app.repository.CreateTagFlowLambda
import app.repository.StepTagsUploader2
import com.steps.app.steps.v3.data.model.request.CreateTagResponse
import com.steps.app.steps.v3.data.model.request.CreateTagResponseItem
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper
import errorhandling.ErrorManager
import kotlinx.coroutines.withContext
import models.TagRepository

internal class TagCreateAndAddWorker(
    appContext: Context,
    params: WorkerParameters,
    private val tagsRepository: TagRepository,
    private val errorManager: ErrorManager
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val stepId = inputData.getString("step_id").orEmpty()
        val mapId = inputData.getString("map_id").orEmpty()
        val tag = inputData.getString("tag").orEmpty()
        val tagRepository = tagsRepository as ApiCallRepository
        return when (val resultWrapper = withContext(tagRepository.ioDispatcher) {
            // The create call receives the withContext scope as its argument.
            CreateTagFlowLambda(tagRepository, mapId, tag)(this)
        }) {
            is ResultWrapper.GenericError -> {
                val data = Data.Builder()
                    .putString("ERROR_MESSAGE", resultWrapper.error.message)
                    .build()
                Result.failure(data)
            }

            is ResultWrapper.Success -> {
                // The success value is cast to CreateTagResponse, so a different value type here
                // throws.
                val result = resultWrapper.value as CreateTagResponse

                if (result.isSuccess) {
                    // A null or empty tags list leaves no tag to attach. For example, a response
                    // with isSuccess true and an empty list ends in failure with no output data.
                    val createdTag: CreateTagResponseItem? = result.tags?.firstOrNull()
                    if (createdTag != null) {
                        // The created tag is then attached to the step
                        val tagId = createdTag.id
                        val answer = tagRepository.safeApiCall.callSafely(tagRepository.ioDispatcher) {
                            StepTagsUploader2(
                                tagRepository,
                                stepId,
                                tagId
                            )()
                        }
                        when (answer) {
                            is ResultWrapper.GenericError -> {
                                val data = Data.Builder()
                                    .putString("ERROR_MESSAGE", answer.error.message)
                                    .build()
                                Result.failure(data)
                            }
                            is ResultWrapper.Success -> {
                                Result.success()
                            }
                        }
                    } else {
                        Result.failure()
                    }
                } else {
                    // A response flagged as unsuccessful has no error object of its own, so a
                    // generic API-call error message is built through ErrorManagerImpl for the
                    // output.
                    val message = (errorManager as ErrorManagerImpl).createError(AppError.ApiCallError::class, null).message
                    val data = Data.Builder()
                        .putString("ERROR_MESSAGE", message)
                        .build()
                    Result.failure(data)
                }
            }
        }
    }
}
