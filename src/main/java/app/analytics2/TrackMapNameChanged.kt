/*
 * Reports a map name or description change: the MapName writes its own properties into the
 * payload, and the old name is added after them.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class TrackMapNameChanged(
  private val mapSettings: MapName,
  private val previousMapName: String?,
  private val analytics: DispatchingReceiver2
) {

  fun track() {
    try {
      val payload = JSONObject()
      mapSettings.putProps(payload)
      // With a null previous name the changed_from_map_name key is left out entirely rather than
      // sent empty.
      if (previousMapName != null) {
        payload.put("changed_from_map_name", previousMapName)
      }
      d_2.m0(analytics.analyticsClient as AnalyticsClient, "app_mapScreen_mapSettings_nameDescription_changed", payload)
    } catch (e: JSONException) {
      AppLog.e(e)
    }
  }
}
