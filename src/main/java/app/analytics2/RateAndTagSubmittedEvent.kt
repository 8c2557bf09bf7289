/*
 * Builds the app_addStep_rateAndTag_submitted payload from the map props, submitted counts and
 * user status, then passes it to d_2.m0 with the tracker's secondary as client. A JSONException is
 * logged and the event dropped.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import json.putString

/*
When the user submits tags/ratings in Add a Step.
 */

class RateAndTagSubmittedEvent(
    val extras: MapName,
    val numTagsSelected: Int,
    val userStatus: String,
    private val tracker: ScopedEventTracker
) {

    /**
     * Constant 0 rather than a constructor parameter, so every payload reports
     * num_ratings_submitted=0.
     */
    val numRatingsSubmitted: Int = 0

    fun send() {
        try {
            val json = JSONObject()
            // Written first, so the three counts and the status below override any same-named key
            // from these props.
            extras.putProps(json)

            json.put("num_ratings_submitted", numRatingsSubmitted)
            json.put("num_tags_selected", numTagsSelected)
            json.putString("user_status", userStatus)

            // The cast needs secondary to be an AnalyticsClient; a ClassCastException is not
            // caught by the handler below.
            d_2.m0(tracker.secondary as AnalyticsClient, "app_addStep_rateAndTag_submitted", json)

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
