package app.repository

import com.steps.app.steps.v3.data.model.request.ReadNotificationBody
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.notification.NotificationWrapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The notification centre's data: pages of notifications and the read report. ApiDataSource
 * implements it.
 */
interface NotificationRepository {
    val ioDispatcher: CoroutineDispatcher

    suspend fun loadNotifications(cursor: String?): ResultWrapper<NotificationWrapper>

    suspend fun readNotification(body: ReadNotificationBody): Boolean
}
