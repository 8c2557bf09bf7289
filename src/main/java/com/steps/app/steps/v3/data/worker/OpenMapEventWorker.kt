/*
 * Reports that a map was opened by passing the "OBJECT_ID" input to sendMapOpened, and turns the
 * boolean answer into success or failure.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import models.Repository

class OpenMapEventWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val repository: Repository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // A missing id becomes an empty string and is still sent.
        val objectId = inputData.getString("OBJECT_ID") ?: ""
        val result = repository.sendMapOpened(objectId)
        return if (result) {
            Result.success()
        } else {
            // A false answer ends the work as failed, with no retry scheduled.
            Result.failure()
        }
    }
}
