/*
 * Builds one property object for the map updates screen and hands it to d_2.m0 with the tracker's
 * client. A JSONException is logged and the event is dropped.
 */
package app.analytics2

import com.bumptech.glide.d_2
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

/**
 * The map updates screen was shown with updatesNum updates waiting.
 */
class MapsActivityShowEvent(
    val updatesNum: Int,
    val mapId: String,
    val mapName: String,
    val tracker: BaseContextReceiver
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                putString("map_id", mapId)
                putString("map_name", mapName)
                // The count goes in as a JSON number, not as a string like the other fields.
                put("updates_num", updatesNum)
            }
            d_2.m0(tracker.client, "app_mapUpdates_showed", props)
        } catch (e: JSONException) {
            AppLog.e(e)
        }
    }
}
