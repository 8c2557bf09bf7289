/*
 * Fetches notifications from the server and stores each with a new-or-seen flag decided against a
 * saved timestamp. It then updates the stored root with the timestamps and counts. The new count
 * read back from storage is returned as work output under PRIMITIVE.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import com.steps.app.steps.v3.domain.model.notification.NotificationRootRealm
import com.steps.app.steps.v3.domain.model.notification.NotificationWrapperResponse
import logging.ErrorLogger
import repository.NotificationRepository
import repositoryimpl.NotificationRepositoryImpl

class LoadNotificationWorker(
    appContext: Context,
    params: WorkerParameters,
    private val repository: NotificationRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        val fullReset = inputData.getBoolean("BOOLEAN", false)

        val repo = repository as NotificationRepositoryImpl
        val response = repo.notificationService.getNotifications(hashMapOf<String, String>()).execute()
        if (response.isSuccessful && response.body() != null) {
            val wrapper = response.body() as NotificationWrapperResponse
            val root = repo.notificationLocal.getRoot()
            // Notifications created after this timestamp count as new
            val lastSeenTimestamp = if (fullReset) {
                // With BOOLEAN set, the baseline is the one the previous run used rather than the
                // newest timestamp it saw, so those notifications count as new again. For example,
                // with root pre 100 and last 200 and notifications at 150 and 250, a normal run
                // counts 1 and a reset counts 2.
                root?.preSavedLastTimestamp ?: 0L
            } else {
                root?.lastTimestamp ?: 0L
            }
            var newCount = 0
            // newCount is incremented inside map as a side effect, once for each notification
            // newer than the baseline.
            val notifications = wrapper.notifications.map {
                if (it.createdAt > lastSeenTimestamp) newCount++
                it.toRealm(it.createdAt > lastSeenTimestamp)
            }
            repo.notificationCenterLocal.saveNotifications(notifications)
            // An empty list keeps the previously stored latest timestamp.
            val latestTimestamp = wrapper.notifications.maxOfOrNull { it.createdAt } ?: root?.lastTimestamp ?: 0L
            repo.notificationLocal.saveRoot(
                NotificationRootRealm(
                    preSavedLastTimestamp = lastSeenTimestamp,
                    lastTimestamp = latestTimestamp,
                    newCount = newCount,
                    unreadCount = wrapper.unreadNotifications
                )
            )
        }

        // This value is read back from storage, so a successful response with a null body yields
        // the count left by an earlier run.
        val newNotificationCount = repo.notificationLocal.getRoot()?.newCount ?: 0

        // Returns success if response is successful, failure otherwise.
        return if (response.isSuccessful) {
            val successData =
                workDataOf(
                    "PRIMITIVE" to newNotificationCount
                )
            Result.success(successData)
        } else {
            ErrorLogger.d(ErrorResponseException("Something went wrong in service"))
            Result.failure()
        }
    }

}
