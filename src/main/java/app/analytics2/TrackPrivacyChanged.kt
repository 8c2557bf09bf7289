/*
 * Reports a map privacy change: MapName properties first, then public_private and add_steps
 * written through JsonUtils.putString, sent via the DispatchingReceiver2's client; a JSONException
 * stops the send and is logged.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import json.JsonUtils

class TrackPrivacyChanged(
  private val mapSettings: MapName,
  private val publicPrivate: String?,
  private val addSteps: String?,
  private val analytics: DispatchingReceiver2
) {

  fun track() {
    try {
      val payload = JSONObject()
      mapSettings.putProps(payload)
      JsonUtils.putString(payload, "public_private", publicPrivate)
      JsonUtils.putString(payload, "add_steps", addSteps)
      d_2.m0(analytics.analyticsClient as AnalyticsClient, "app_mapScreen_mapSettings_privacy_changed", payload)
    } catch (e: JSONException) {
      AppLog.e(e)
    }
  }
}
