/*
 * Sends the app_search_back_clicked event for the back action in search. user_state and user_id
 * are added through JsonUtils.putOptional because either value may be null.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import json.JsonUtils
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class SearchBackEvent(
    private val userState: String?,
    private val userId: String?,
    private val analyticsHelper: AnalyticsTracker
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                // Both values are nullable, so they go through putOptional rather than put, and
                // putOptional decides what happens when a value is null.
                JsonUtils.putOptional(this, "user_state", userState)
                JsonUtils.putOptional(this, "user_id", userId)
            }
            d_2.m0(analyticsHelper.client as AnalyticsClient, "app_search_back_clicked", props)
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
