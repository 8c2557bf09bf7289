/*
 * Applies a highlight change to one step in two phases. It first gets a highlight type for the
 * step from the step repository, waits briefly, and then submits that type as a preview change.
 * The "ACTION" flag plays no part in the work; it is only echoed back in the success output for
 * the caller. Errors are mapped by the error manager and returned under "ERROR_MESSAGE". If the
 * work is stopped during the wait or cancelled during the call, it ends with success rather than
 * failure.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.domain.model.ResultWrapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import errorhandling.ErrorManager
import kotlinx.coroutines.delay
import models.StepRepository
import java.util.concurrent.CancellationException

@HiltWorker
class ChangeHighlightWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val stepRepository: StepRepository,
    private val errorManager: ErrorManager
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing id becomes an empty string, and that empty string is still passed to both
        // repository calls.
        val stepId = inputData.getString("OBJECT_ID") ?: ""
        val action = inputData.getBoolean("ACTION",false)
        val highlightType = stepRepository.placeHighlightUpdate(stepId)
        delay(300)
        // A newer request may have stopped this work during the delay
        if (isStopped) return Result.success()
        return try {
            val result = stepRepository.previewChange(
                stepId, highlightType
            )
            when (result) {
                is ResultWrapper.Success -> {
                    Result.success( workDataOf(
                        "ACTION" to action
                    ))
                }
                is ResultWrapper.GenericError -> {

                    val error = errorManager.toAppError("", result.error)
                    Result.failure(
                        workDataOf("ERROR_MESSAGE" to error.message)
                    )
                }
            }
        } catch (e: CancellationException) {
            Result.success()
        }
    }
}
