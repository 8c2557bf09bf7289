/*
 * Reports that the what's-new screen was shown, tagged with the release version, through the
 * RemoteFlagsTracker's client.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class TrackWhatsNewShown(
  private val releaseVersion: String?,
  private val analytics: RemoteFlagsTracker
) {

  fun track() {
    try {
      val payload = JSONObject().apply {
        // org.json's put removes the key on a null value, so a null releaseVersion sends an empty
        // payload.
        put("releaseVersion", releaseVersion)
      }
      d_2.m0(analytics.analyticsClient as AnalyticsClient, "app_whatsNew_showed", payload)
    } catch (e: JSONException) {
      AppLog.e(e)
    }
  }
}
