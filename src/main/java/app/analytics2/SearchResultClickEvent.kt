/*
 * Sends the app_search_result_clicked event for a tapped search result. It includes the query, the
 * result's type, reason and name, whether the result came from recents, the screen, and the user
 * and map details. The class holds these values, and track builds and sends them in one call.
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

class SearchResultClickEvent(
    private val userState: String?,
    private val userId: String?,
    private val searchQuery: String,
    private val resultType: String,
    private val resultReason: String,
    private val resultName: String,
    private val recent: Boolean,
    private val screen: String,
    private val mapId: String?,
    private val analyticsHelper: AnalyticsTracker
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                // The user and map fields are nullable and go through putOptional; every other
                // field is required and uses put.
                JsonUtils.putOptional(this, "user_state", userState)
                JsonUtils.putOptional(this, "user_id", userId)
                put("search_query", searchQuery)
                // Only result_type goes through StyleUtils.formatValue; result_reason and
                // result_name are sent unchanged.
                put("result_type", StyleUtils.formatValue(resultType))
                put("result_reason", resultReason)
                put("result_name", resultName)
                // recent is stored as a JSON boolean, not as a string.
                put("recent", recent)
                put("screen", screen)
                JsonUtils.putOptional(this, "map_id", mapId)
            }
            d_2.m0(analyticsHelper.client as AnalyticsClient, "app_search_result_clicked", props)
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
