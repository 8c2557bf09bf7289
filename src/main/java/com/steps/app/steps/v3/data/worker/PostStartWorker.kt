/*
 * Runs the post-start user sync by passing this worker to postStartUserSyncCoroutine, and returns
 * whatever Result that function produces. The injected repository and preferences helper are
 * public, so that function can reach them through the worker.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.coroutineScope
import app.preferences.PreferencesHelper
import models.UserRepository
import app.steps.parcelable.postStartUserSyncCoroutine

@HiltWorker
class PostStartWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    val userRepository: UserRepository,
    val preferencesHelper: PreferencesHelper
) : CoroutineWorker(appContext, params) {

    /**
     * coroutineScope gives the function a scope whose child coroutines must all finish before
     * doWork returns; a failing child cancels the rest and rethrows here.
     */
    override suspend fun doWork(): Result = coroutineScope {
        postStartUserSyncCoroutine(this@PostStartWorker)
    }
}
