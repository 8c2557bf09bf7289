/*
 * Sends one event named in the input data and turns the repository's answer into the work result.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.repository.EventRepository

/**
 * Sends one named event with no data, such as WHATS_NEW_SEEN.
 */
class EventWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: EventRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Without EVENT_NAME the work fails at once, with no output data.
        val eventName = inputData.getString("EVENT_NAME") ?: return Result.failure()
        // A false answer from sendEventOnly also fails without output data.
        return if (repository.sendEventOnly(eventName)) Result.success() else Result.failure()
    }
}
