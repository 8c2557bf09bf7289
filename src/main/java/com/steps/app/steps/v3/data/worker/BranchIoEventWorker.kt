/*
 * Sends the event string found under "OBJECT" in the work input to the event repository along with
 * device information, and turns the repository's boolean outcome into success or failure.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.repository.EventRepository

@HiltWorker
class BranchIoEventWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val repository: EventRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // If the input is missing, the work fails at once and the repository is never called.
        val data = inputData.getString("OBJECT") ?: return Result.failure()
        return if (repository.sendEventWithDeviceInfo(data)) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
