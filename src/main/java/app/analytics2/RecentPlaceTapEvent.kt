/*
 * Sends the app_search_recentPlaces_tapped event with a single recent_rank property holding the
 * tapped place's rank, passing client, event name and properties to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class RecentPlaceTapEvent(
    private val recentRank: Int,
    private val analyticsHelper: AnalyticsTracker
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                // The rank is stored as a JSON number, not as a string.
                put("recent_rank", recentRank)
            }
            d_2.m0(analyticsHelper.client as AnalyticsClient, "app_search_recentPlaces_tapped", props)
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
