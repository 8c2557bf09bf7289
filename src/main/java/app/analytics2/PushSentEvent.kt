/*
 * Invoking the event builds a four-field property object and passes it to d_2.m0 with the
 * tracker's secondary client.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

/**
 * A push notification sent to this device: its trigger, template and text.
 */
class PushSentEvent(
    val triggerId: String,
    val templateName: String,
    val body: String,
    val title: String,
    val notificationTracker: AnalyticsDispatcher
) {
    operator fun invoke() {
        try {
            val properties = JSONObject()
            properties.put("trigger_id", triggerId)
            properties.put("template_name", templateName)
            properties.put("body", body)
            properties.put("title", title)
            d_2.m0(notificationTracker.secondary, "push_notification_sent", properties)
        } catch (e: JSONException) {
            // The failure is logged wrapped in AppError.ApiCallError with the exception's message,
            // or with an empty message when it has none. The event itself is dropped.
            AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
        }
    }
}
