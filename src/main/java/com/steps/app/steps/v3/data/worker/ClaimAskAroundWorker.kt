/*
 * Runs the location repository's ask-around request for the cursor given under
 * "CURSOR_FOR_REQUEST", and reports success once the suspending call returns.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import models.LocationRepository

@HiltWorker
class ClaimAskAroundWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: LocationRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing cursor is sent as an empty string instead of failing the work.
        val cursorId = inputData.getString("CURSOR_FOR_REQUEST") ?: ""
        repository.askAroundSuspend(cursorId)
        return Result.success()
    }
}
