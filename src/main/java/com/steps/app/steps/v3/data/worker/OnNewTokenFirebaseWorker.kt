/*
 * Sends a push token, taken from the "TOKEN" input, to LocationRepository.sendToken. It fails
 * without sending when the token is missing or empty, or when no login state is stored.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.preferences.SharedPreferencesHelper
import models.LocationRepository

class OnNewTokenFirebaseWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val helper: SharedPreferencesHelper,
    private val additionalRepository: LocationRepository,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val token = inputData.getString("TOKEN")

        // Failure, not retry, is returned here, so WorkManager will not run this request again on
        // its own.
        if (token.isNullOrEmpty() || !helper.hasLoginState()) {
            return Result.failure()
        }

        additionalRepository.sendToken(token)
        return Result.success()
    }
}
