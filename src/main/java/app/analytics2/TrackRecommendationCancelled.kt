/*
 * Reports that the recommendation slider was cancelled, sending the step, user status and state,
 * map, source and location ids through the DispatchingReceiverAlt's client; a JSONException is
 * logged and the event is dropped.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import json.JsonUtils

class TrackRecommendationCancelled(
  private val stepId: String?,
  private val userStatus: String,
  private val userState: String?,
  private val mapId: String?,
  private val recommendFrom: String,
  private val locationId: String,
  private val analytics: DispatchingReceiverAlt
) {

  fun track() {
    try {
      val payload = JSONObject().apply {
        // Every field, nullable or not, goes through JsonUtils.putString, so all six keys get the
        // same handling.
        JsonUtils.putString(this, "step_id", stepId)
        JsonUtils.putString(this, "user_status", userStatus)
        JsonUtils.putString(this, "user_state", userState)
        JsonUtils.putString(this, "map_id", mapId)
        JsonUtils.putString(this, "recommend_from", recommendFrom)
        JsonUtils.putString(this, "location_id", locationId)
      }
      d_2.m0(analytics.analyticsClient as AnalyticsClient, "app_recommendationSlider_cancelled", payload)
    } catch (e: JSONException) {
      AppLog.e(e)
    }
  }
}
