/*
 * Deletes one image from a step through StepRepositoryImpl.deleteStepImage and reports the outcome
 * as work output. On success the output holds the image id under image_id; on failure it holds a
 * message under TEXT.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import logging.ErrorLogger
import repository.StepRepository
import repositoryimpl.StepRepositoryImpl

class DeleteStepImageWorker(
    appContext: Context,
    params: WorkerParameters,
    private val stepRepository: StepRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        return try {
            val replyId = inputData.getString("image_id")
            val parentStepId = inputData.getString("step_id")
            val imageContext = inputData.getString("context")
            // All three inputs are required; if any is missing, the worker fails with TEXT set to
            // Not enough data and makes no request.
            if (replyId == null || parentStepId == null || imageContext == null) {
                val errorData =
                    workDataOf(
                        "TEXT" to "Not enough data"
                    )
                return Result.failure(errorData)
            }

            (stepRepository as StepRepositoryImpl).let {
                val error = it.deleteStepImage(
                    step_id = parentStepId,
                    image_id = replyId,
                    context = imageContext
                )

                // deleteStepImage reports problems as a string, so an empty result means the
                // deletion succeeded.
                if (error.isEmpty()) {
                    val response =
                        workDataOf(
                            "image_id" to replyId
                        )
                    Result.success(response)
                } else {
                    val response = workDataOf(
                        "TEXT" to error
                    )
                    Result.failure(response)
                }

            }
        } catch (e: Exception) {

            // Any exception, including a failed cast, is logged and returned as a failure carrying
            // its localized message.
            ErrorLogger.d(ErrorResponseException(e.localizedMessage))

            val error = workDataOf("TEXT" to e.localizedMessage)
            Result.failure(error)
        }
    }

}
