/*
 * Marks one notification as read on the server and then mirrors that locally. The stored copy is
 * rewritten with its read state set, and the local unread badge count is lowered by one. Local
 * updates run only after a successful response. The Realm read and write each open their own
 * instance inside use, which closes it, and exceptions from them are caught so they do not change
 * the result. The outcome depends only on the HTTP response: success, or a failure with no output
 * data.
 */
package com.steps.app.steps.v3.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.steps.app.steps.v3.domain.error.exception.ErrorResponseException
import com.steps.app.steps.v3.domain.model.notification.NotificationCenter
import com.steps.app.steps.v3.domain.model.request.DataNotification
import com.steps.app.steps.v3.domain.model.request.ReadNotificationBody
import io.realm.Realm
import jt.c_2
import localstore.LocalNotificationRepositoryImpl
import repository.NotificationRepository
import repositoryimpl.NotificationRepositoryImpl

class ReadNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val repository: NotificationRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val data =
            inputData.getString("OBJECT_ID").orEmpty()

        val read = ReadNotificationBody(
            "NOTIFICATION_READ",
            DataNotification(data)
        )
        val repositoryImpl = repository as NotificationRepositoryImpl
        val response = repositoryImpl.remoteRepository.readNotification(read).execute()

        if (response.isSuccessful) {
            // A null id falls back to an empty string so the query below still has a value to
            // compare against.
            val notificationId = read.data.notificationId ?: ""
            val localRepository =
                repositoryImpl.localNotificationRepository as LocalNotificationRepositoryImpl

            val oldNotification: NotificationCenter? =
                localRepository.realmConfiguration?.let { configuration ->
                    try {
                        // copyFromRealm detaches the object so it stays usable after use closes
                        // this instance.
                        Realm.getInstance(configuration).use { instance ->
                            instance.where(localRepository.realmClass)
                                .equalTo("id", notificationId)
                                .findFirst()
                                ?.let { instance.copyFromRealm(it).toNotification() }
                        }
                    } catch (e: Exception) {
                        c_2.a.d(e)
                        null
                    }
                }

            oldNotification?.let {
                // If the notification or its readState is null, no flag is set, but the record is
                // still written back.
                it.notification?.readState?.setRead(true)

                val notificationRealm = it.toRealm()
                val configuration = localRepository.realmConfiguration

                if (configuration != null) {
                    try {
                        Realm.getInstance(configuration).use { instance ->
                            instance.executeTransaction { transaction ->
                                transaction.insertOrUpdate(notificationRealm)
                            }
                        }
                    } catch (e: Exception) {
                        c_2.a.d(e)
                    }
                }

                notificationRealm.toNotification()
            }

            val badgeResponse = repositoryImpl.localBadgeNumberRepository.fetchBadgeNumber()

            // The guard keeps the count from going below zero: 3 becomes 2 and is saved, while 0
            // is left alone and nothing is saved.
            if (badgeResponse != null && badgeResponse.unreadCount > 0) {
                val unreadCount = badgeResponse.unreadCount - 1

                badgeResponse.unreadCount = unreadCount

                repositoryImpl.localBadgeNumberRepository.saveBadgeNumber(
                    badgeResponse.toRealm()
                )
            }
        }

        // Local Realm errors are caught above and never reach this point, so only the HTTP status
        // decides the result.
        return if (response.isSuccessful) {
            Result.success()
        } else {
            val error = ErrorResponseException("Something went wrong in service")

            c_2.a.d(error)

            Result.failure()
        }
    }
}
