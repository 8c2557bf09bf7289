package app.repository

import app.auth2.SafeApiCaller
import com.steps.app.steps.v3.data.model.request.ReadNotificationBody
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.api.StepsApi

/**
 * Groups the API, call wrapper and IO dispatcher that request classes such as ReadNotificationCall
 * use; the notification centre's repository.
 */
class ApiDataSource(
    val api: StepsApi,
    val safeApiCall: SafeApiCaller,
    override val ioDispatcher: CoroutineDispatcher
) : NotificationRepository {
    override suspend fun loadNotifications(cursor: String?) =
        withContext(ioDispatcher) { NotificationsLoadLambda(cursor, this@ApiDataSource)(this) }

    override suspend fun readNotification(body: ReadNotificationBody) = ReadNotificationCall(this, body)()
}
