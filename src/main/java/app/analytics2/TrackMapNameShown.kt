/*
 * Reports that the map settings name and description view was shown, with a payload holding only
 * what the given MapName writes through putProps; JSON errors are logged, not thrown.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class TrackMapNameShown(
  private val mapSettings: MapName,
  private val analytics: DispatchingReceiver2
) {

  fun track() {
    try {
      val payload = JSONObject()
      mapSettings.putProps(payload)
      d_2.m0(analytics.analyticsClient as AnalyticsClient, "app_mapScreen_mapSettings_nameDescription_showed", payload)
    } catch (e: JSONException) {
      AppLog.e(e)
    }
  }
}
