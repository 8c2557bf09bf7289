package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.repository.SessionManager2
import models.AppSessionRepository

/**
 * Runs three minutes after sign-up or login and ends the first session that login started.
 */
class FirstSessionWorker(
    appContext: Context,
    params: WorkerParameters,
    private val appSessionRepository: AppSessionRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        (appSessionRepository as SessionManager2).endFirstSession()
        return Result.success()
    }
}
