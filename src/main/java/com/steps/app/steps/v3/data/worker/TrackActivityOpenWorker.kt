/*
 * Reports that the recent activities page was opened for the cached user, and returns success only
 * when the event repository reports true.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.EventRepository
import app.repository.UserRepositoryImpl
import com.steps.app.steps.v3.data.model.request.TrackActivitiesOpenRequest
import models.Repository
import models.UserRepository

internal class TrackActivityOpenWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: Repository,
    private val userRepository: UserRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // Without a cached user there is no id to send, so the work fails before any request is
        // made.
        val userId = (userRepository as UserRepositoryImpl)
            .getCachedUser()?.id ?: return Result.failure()

        val result = (repository as EventRepository).sendActivitiesOpened(
            TrackActivitiesOpenRequest("RECENT_ACTIVITIES_PAGE_OPEN", userId)
        )
        return if (result) Result.success() else Result.failure()
    }
}
