/*
 * Records an invite tap on the contacts screen with the row's list position and the map id, sent
 * through the MapEventTracker's analytics client; a JSONException is logged and nothing is sent.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import json.JsonUtils

class TrackInviteClicked(
  private val listPosition: Int,
  private val mapId: String?,
  private val analytics: MapEventTracker
) {

  fun track() {
    try {
      val payload = JSONObject().apply {
        put("list_position", listPosition)
        JsonUtils.putString(this, "map_id", mapId)
      }
      d_2.m0(analytics.analyticsClient as AnalyticsClient, "app_contactsScreen_invite_clicked", payload)
    } catch (e: JSONException) {
      AppLog.e(e)
    }
  }
}
