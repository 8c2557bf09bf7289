/*
 * Sends the app_search_click event for a click in search. It carries the searched string, a fixed
 * location value, the clicked target passed through StyleUtils.formatValue, and an optional map id
 * and name.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import json.JsonUtils
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import style.StyleUtils
import analytics.AnalyticsClient

class SearchClickEvent(
    private val string: String,
    private val clickedOn: String,
    private val mapId: String?,
    private val mapName: String?,
    private val analyticsHelper: AnalyticsTracker
) {
    /**
     * A constant, sent unchanged as the location property of every event from this class.
     */
    private val location = "location"
    fun track() {
        try {
            val props = JSONObject().apply {
                put("string", string)
                put("location", location)
                // Only clicked_on is formatted; the search string is sent exactly as given.
                put("clicked_on", StyleUtils.formatValue(clickedOn))
                JsonUtils.putOptional(this, "map_id", mapId)
                JsonUtils.putOptional(this, "map_name", mapName)
            }
            d_2.m0(analyticsHelper.client as AnalyticsClient, "app_search_click", props)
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
