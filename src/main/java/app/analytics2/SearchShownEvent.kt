/*
 * Reports that the search screen was shown. send() puts the user state and the screen name into a
 * JSON object and passes it with a fixed event name to d_2.m0 on the tracker.
 */
package app.analytics2

import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject

class SearchShownEvent (
    val userState: String,
    val screen: String,
    val analytics: AnalyticsTracker,
) {

    suspend fun send() {
        // A JSONException in this block is caught and logged through AppLog rather than thrown.
        try {
            val eventData = JSONObject()
            eventData.put("user_state", userState)
            eventData.put("screen", screen)
            d_2.m0(analytics.tracker, "app_search_show", eventData)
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
