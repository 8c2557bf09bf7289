/*
 * Sends a step event built from a step id and a flag read from the work input, and succeeds only
 * when the repository reports true.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.EventRepository
import com.steps.app.steps.v3.data.model.request.StepEventRequest
import com.steps.app.steps.v3.data.model.request.StepIdData
import models.Repository

internal class StepEventWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: Repository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Missing keys become empty strings, so the event is still sent with an empty id or flag
        // rather than failing early.
        val stepId = inputData.getString("STEP_ID").orEmpty()
        val flag = inputData.getString("FLAG").orEmpty()

        val result = (repository as EventRepository).sendStepEvent(
            StepEventRequest(flag, StepIdData(stepId))
        )
        return if (result) Result.success() else Result.failure()
    }
}
