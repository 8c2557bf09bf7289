/*
 * Builds the app_addStep_rateAndTag_showed payload from the map props, rating and tag counts and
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
When the rate and tag view is shown in Add a Step.
 */

class RateAndTagShownEvent(
    val extras: MapName,
    val numTags: Int,
    val userStatus: String,
    private val tracker: ScopedEventTracker
) {

    /**
     * Constant 0 rather than a constructor parameter, so every payload reports num_ratings=0.
     */
    val numRatings: Int = 0

    fun send() {
        try {
            val json = JSONObject()
            // Written first, so num_ratings, num_tags and user_status below replace any same-named
            // key these props set.
            extras.putProps(json)

            json.put("num_ratings", numRatings)
            json.put("num_tags", numTags)
            json.putString("user_status", userStatus)

            // The cast needs secondary to be an AnalyticsClient; a ClassCastException is not
            // caught here.
            d_2.m0(tracker.secondary as AnalyticsClient, "app_addStep_rateAndTag_showed", json)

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
