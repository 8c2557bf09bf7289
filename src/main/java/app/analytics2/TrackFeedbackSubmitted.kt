/*
 * Sends a feedback-submitted event carrying the user id, feedback text, context and popup version,
 * reaching the analytics client through the RateUsTracker it is given; a JSONException is logged
 * and the event is not sent.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class TrackFeedbackSubmitted(
  private val userId: String,
  private val feedback: String,
  private val context: String,
  private val popupVersion: String,
  private val analytics: RateUsTracker
) {

  fun track() {
    try {
      val payload = JSONObject().apply {
        put("user_id", userId)
        put("feedback", feedback)
        put("context", context)
        put("popup_version", popupVersion)
      }
      d_2.m0(analytics.analyticsClient as AnalyticsClient, "app_feedback_submitted", payload)
    } catch (e: JSONException) {
      AppLog.e(e)
    }
  }
}
