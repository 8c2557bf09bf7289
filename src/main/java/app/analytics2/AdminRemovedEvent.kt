/*
 * Handles removals the way the admin-added event handles additions: map name, user name and user
 * status become the properties of app_admin_removed, sent through the tracker's client. The
 * top-level function of the same name waits to build and send the event until its coroutine body
 * runs.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import kotlinx.coroutines.CoroutineScope

class AdminRemovedEvent(
    private val mapName: String,
    private val userName: String,
    private val userStatus: String,
    private val rateUsTracker: RateUsTracker
) {
    fun track() {
        try {
            // All three values are non-null strings, so each key is always present in the sent
            // object.
            val props = JSONObject().apply {
                put("map_name", mapName)
                put("user_name", userName)
                put("user_status", userStatus)
            }
            (rateUsTracker.client as AnalyticsClient).track("app_admin_removed", props)
            "Track app_admin_removed event \nprops=[${props}]"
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

/** The admin-removed event as the coroutine body that the user list runs on the tracker's dispatcher. */
fun AdminRemovedEvent(completion: Any?, mapName: String, userName: String, userStatus: String, rateUsTracker: RateUsTracker): suspend CoroutineScope.() -> Unit =
    { AdminRemovedEvent(mapName, userName, userStatus, rateUsTracker).track() }
