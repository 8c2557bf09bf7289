/*
 * Records a follow tap on the contacts screen with the followed user's id and name, the row
 * position, and the map id written through JsonUtils.putString; the client comes from the
 * MapEventTracker passed in, and JSON errors are only logged.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import json.JsonUtils

class TrackFollowClicked(
  private val followedUserId: String,
  private val followedUserName: String,
  private val listPosition: Int,
  private val mapId: String?,
  private val analytics: MapEventTracker
) {

  fun track() {
    try {
      val payload = JSONObject().apply {
        put("followed_userID", followedUserId)
        put("followed_userName", followedUserName)
        put("list_position", listPosition)
        JsonUtils.putString(this, "map_id", mapId)
      }
      d_2.m0(analytics.analyticsClient as AnalyticsClient, "app_contactsScreen_follow_clicked", payload)
    } catch (e: JSONException) {
      AppLog.e(e)
    }
  }
}
