/*
 * Reports a click on the search box's clear button. AnalyticsTracker.trackSearchCleared builds
 * this event with null status and id replaced by orEmpty(), then calls send() on its dispatcher,
 * which passes the JSON payload to d_2.m0.
 */
package app.analytics2

import json.putOptional as putValue
import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject

class SearchClearedEvent (
    val userState: String,
    val userId: String,
    val searchQuery: String,
    val analytics: AnalyticsTracker,
) {

    suspend fun send() {
        try {
            val eventData = JSONObject()
            eventData.putValue("user_state", userState)
            eventData.putValue("user_id", userId)
            // Only the query uses plain put, while user_state and user_id go through putValue
            // (json.putOptional).
            eventData.put("search_query", searchQuery)

            d_2.m0(analytics.tracker, "app_search_x_clicked", eventData)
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
