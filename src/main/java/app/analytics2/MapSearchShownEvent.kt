/*
 * Reports that map search was shown. send() fills one JSON object from the session's putProps plus
 * the user status, then passes that same object to d_2.m0 under two event names.
 */
package app.analytics2

import json.putOptional as putValue
import logging.AppLog
import map.events.MapName
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject

class MapSearchShownEvent (
    val sessionInfo: MapName,
    val userStatus: String,
    val analytics: AnalyticsTracker,
) {

    suspend fun send() {
        try {
            val event = JSONObject()
            sessionInfo.putProps(event)
            // This runs after putProps, so user_status is the last key set on the object.
            event.putValue("user_status", userStatus)

            d_2.m0(analytics.tracker, "app_in_map_search_show", event)
            // This second call runs only if the first one returned, because a JSONException from
            // the first call skips it.
            d_2.m0(analytics.tracker, "app_map_search_showed", event)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
