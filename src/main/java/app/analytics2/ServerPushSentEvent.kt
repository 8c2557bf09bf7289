/*
 * Reports a push notification sent by the server, passing its type and notification id as
 * server_push_notification_sent through d_2.m0 with the tracker's secondary.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class ServerPushSentEvent(
    val type: String,
    val notificationId: String,
    val notificationTracker: AnalyticsDispatcher
) {
    suspend fun send() {
        // Any JSONException from the puts is caught and logged, so the event is dropped quietly
        // and send returns normally.
        try {
            val properties = JSONObject()
            properties.put("type", type)
            properties.put("notification_id", notificationId)
            d_2.m0(notificationTracker.secondary, "server_push_notification_sent", properties)

        } catch (e: JSONException) {
            if ("".isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.e(e)
            }
        }
    }
}
