/*
 * Sends the app_admin_added event with the map name, user name and user status as JSON properties.
 * The class holds these values and the tracker whose client receives the event. The top-level
 * function of the same name builds an instance and calls track inside a coroutine body.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import kotlinx.coroutines.CoroutineScope

class AdminAddedEvent(
    private val mapName: String,
    private val userName: String,
    private val userStatus: String,
    private val rateUsTracker: RateUsTracker
) {
    /**
     * Runs synchronously on the caller's thread. Only a JSONException while building the
     * properties is caught and logged, so a failed cast of the client to AnalyticsClient reaches
     * the caller.
     */
    fun track() {
        try {
            val props = JSONObject().apply {
                put("map_name", mapName)
                put("user_name", userName)
                put("user_status", userStatus)
            }
            (rateUsTracker.client as AnalyticsClient).track("app_admin_added", props)
            "Track app_admin_added event \nprops=[${props}]"
        } catch (ex: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(ex.message ?: "", additionalInfo))
            } else {
                AppLog.e(ex)
            }
        }
    }
}

/** The admin-added event as the coroutine body that the user list runs on the tracker's dispatcher. */
fun AdminAddedEvent(completion: Any?, mapName: String, userName: String, userStatus: String, rateUsTracker: RateUsTracker): suspend CoroutineScope.() -> Unit =
    { AdminAddedEvent(mapName, userName, userStatus, rateUsTracker).track() }
