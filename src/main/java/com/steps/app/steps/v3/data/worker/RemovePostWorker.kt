/*
 * Deletes a post, identified by the "OBJECT_ID" input, through PostRepository and reports the
 * outcome as work output data. On both success and failure the id is echoed back, so an observer
 * of the work can tell which post the result is for. Failures also carry the error message.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.domain.model.ResultWrapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import models.PostRepository

class RemovePostWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val postRepository: PostRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing id becomes an empty string and is still passed to deletePostById.
        val objectId = inputData.getString("OBJECT_ID") ?: ""

        // The when is an expression without an else branch, so the compiler requires both wrapper
        // cases to be handled. An error ends as failure, not retry.
        return when (val wrapper = postRepository.deletePostById(objectId)) {
            is ResultWrapper.Success -> Result.success(
                workDataOf(
                    "OBJECT_ID" to objectId
                )
            )
            is ResultWrapper.GenericError -> Result.failure(
                workDataOf(
                    "OBJECT_ID" to objectId,
                    "ERROR_MESSAGE" to wrapper.error.message
                )
            )
        }
    }
}
