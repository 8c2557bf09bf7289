/*
 * Holds one tapped notification's fields. When send is given a tracker, it hands the fields as
 * properties to d_2.m0 with that tracker's secondary client.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

/** A notification of the notification centre was tapped; entityId is null when it targets nothing. */
class NotificationClickedEvent(
    val isNew: Boolean,
    val isRead: Boolean,
    val notificationId: String,
    val notificationType: String,
    val notificationContent: String,
    val entityId: String?,
) {
    fun send(tracker: AnalyticsDispatcher) {
        try {
            // Each put returns the same object, so the chain builds it in one expression. A null
            // entityId is sent as an empty string, so the key is always present.
            val properties = JSONObject()
                .put("is_new", isNew)
                .put("is_read", isRead)
                .put("notification_id", notificationId)
                .put("notification_type", notificationType)
                .put("notification_content", notificationContent)
                .put("entity_id", entityId ?: "")
            d_2.m0(tracker.secondary, "app_nc_notification_clicked", properties)
        } catch (e: JSONException) {
            AppLog.e(e)
        }
    }
}
