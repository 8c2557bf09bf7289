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

@HiltWorker
class PostStartWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val userRepository: UserRepository,
    private val preferencesHelper: PreferencesHelper
) : CoroutineWorker(appContext, params) {

    /**
     * coroutineScope lets the sync launch children on this scope and waits for all of them before
     * doWork returns.
     */
    override suspend fun doWork(): Result = coroutineScope {
        userRepository.postStartUserSync(preferencesHelper, this)
    }
}
