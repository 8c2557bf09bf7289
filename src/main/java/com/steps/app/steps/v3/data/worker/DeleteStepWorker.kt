/*
 * Deletes one step through the step repository. Along with the step it sends a reason string built
 * from an app resource, filled with the platform name and the app's version code. Success returns
 * no output data. A repository error is mapped by the error manager, and its message is returned
 * under "ERROR_MESSAGE".
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.interop.SharedHelpers
import com.steps.app.R
import com.steps.app.steps.v3.data.model.request.DeleteStepBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errorhandling.ErrorManager
import models.StepRepository

@HiltWorker
class DeleteStepWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted params: WorkerParameters,
    private val stepRepository: StepRepository,
    private val errorManager: ErrorManager
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // The reason is built before the id is read, so it is formatted even when the input has no
        // id.
        val body = DeleteStepBody(
            appContext.getString(
                R.string.delete_step_reason,
                "Android",
                SharedHelpers.getVersionCode(appContext)
            )
        )
        // A missing id is sent to the repository as an empty string instead of failing early.
        val stepId = inputData.getString("OBJECT_ID") ?: ""
        return when (val result = stepRepository.deleteStep(
            stepId, body
        )) {
            is ResultWrapper.Success -> {
                Result.success()
            }

            is ResultWrapper.GenericError -> {
                val error = errorManager.toAppError("", result.error)
                Result.failure(
                    workDataOf("ERROR_MESSAGE" to error.message)
                )
            }
        }
    }
}
