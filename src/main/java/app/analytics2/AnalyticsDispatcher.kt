/*
 * Moves analytics events onto a dispatcher given at construction. Each suspending
 * NotificationsEvents method switches to defaultDispatcher with withContext, builds one event with
 * this receiver as its tracker and sends it. The caller stays suspended until the send returns.
 */
package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.events.NotificationsEvents

class AnalyticsDispatcher(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher
) : BaseContextReceiver(context, 0), NotificationsEvents {
    suspend fun dispatch(
        triggerId: String,
        templateName: String,
        title: String,
        body: String
    ) {
        return withContext(defaultDispatcher) {
            // body is passed before title here, the reverse of this method's own parameter order.
            PushSentEvent(triggerId, templateName, body, title, this@AnalyticsDispatcher).invoke()
        }
    }

    /**
     * Unlike the other methods, this one does not switch dispatchers and does not suspend, so the
     * event is sent on the caller's thread.
     */
    fun runEvent(event: NotificationClickedEvent) = event.send(this)

    override suspend fun sendMapsActivityShowEvent(updatesNum: Int, mapId: String, mapName: String) =
        withContext(defaultDispatcher) { MapsActivityShowEvent(updatesNum, mapId, mapName, this@AnalyticsDispatcher).send() }

    override suspend fun trackServerPushSent(type: String, notificationId: String) =
        withContext(defaultDispatcher) { ServerPushSentEvent(type, notificationId, this@AnalyticsDispatcher).send() }

    /**
     * When forwarded, eventId becomes templateName and description becomes body.
     */
    override suspend fun sendTriggerEvent(triggerId: String, eventId: String, title: String, description: String) =
        dispatch(triggerId, eventId, title, description)
}
