/*
 * Sends the list-view-shown event, with the applied filters as a JSON array under
 * "applied_filter", through d_2.m0 and the tracker's client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ListViewShownEvent(
    private val appliedFilters: List<*>,
    private val tracker: EventTracker,
) {

    fun send() {
        try {
            val extraData = JSONObject()
            // JSONArray takes the list's elements in order, and an empty list gives an empty array
            // rather than leaving the key out.
            extraData.put("applied_filter", JSONArray(appliedFilters))
            d_2.m0(tracker.client as AnalyticsClient, "app_list_view_show", extraData)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.logger.e(e)
            }
        }
    }
}
