/*
 * Reports the notification screen being hidden, sending the current unseen count as
 * unseen_notifications_num under app_nc_screen_hide through d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class NotificationScreenHideEvent(
    val notificationTracker: AnalyticsDispatcher
) {
    /**
     * Mutable and 0 by default; send reads it at call time, so set it before calling send or the
     * event reports 0.
     */
    var unseenNotificationsNum: Int = 0

    suspend fun send() {
        try {
            val properties = JSONObject()
            properties.put("unseen_notifications_num", unseenNotificationsNum)
            d_2.m0(notificationTracker.secondary, "app_nc_screen_hide", properties)

        } catch (e: JSONException) {
            if ("".isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.e(e)
            }
        }
    }
}
