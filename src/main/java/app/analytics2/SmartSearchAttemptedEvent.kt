/*
 * Reports one smart search attempt. send() gathers the query, the smart search location, category
 * and places, the how string, the error flag and the map id into a JSON object, then passes it to
 * d_2.m0 with the tracker.
 */
package app.analytics2

import json.putOptional as putValue
import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SmartSearchAttemptedEvent (
    val query: String,
    val smartSearchLocation: String,
    val smartSearchCategory: String,
    val smartSearchPlaces: List<String>,
    val how: String,
    val receivedError: Boolean,
    val mapId: String,
    val analytics: AnalyticsTracker,
) {

    suspend fun send() {
        try {
            val eventData = JSONObject()
            eventData.put("query", query)
            eventData.put("smart_search_location", smartSearchLocation)
            eventData.put("smart_search_category", smartSearchCategory)
            // The list is wrapped in a JSONArray, so ["a", "b"] is stored as a two-element array.
            // This key and map_id go through putValue, while the rest use put.
            eventData.putValue("smart_search_places", JSONArray(smartSearchPlaces))
            eventData.put("how", how)
            eventData.put("received_error", receivedError)
            eventData.putValue("map_id", mapId)

            d_2.m0(analytics.tracker, "app_search_smartSearch_attempted", eventData)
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
