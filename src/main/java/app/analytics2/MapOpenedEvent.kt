/*
 * Holds the fields of one map-opened event. send puts them into a property object and hands it,
 * with the event name and the tracker's client, to d_2.m0.
 */
package app.analytics2

import app.steps.parcelable.ActivityHandleState
import com.bumptech.glide.d_2
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

/**
 * A map was opened from a map update tile; tileSourceType says which answer the tile carried.
 */
class MapOpenedEvent(
    val mapId: String,
    val mapName: String,
    val tagName: String,
    val tileSourceType: ActivityHandleState,
    val tracker: BaseContextReceiver
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                putString("map_id", mapId)
                putString("map_name", mapName)
                putString("tag_name", tagName)
                // The enum constant's name is what gets sent, so renaming an ActivityHandleState
                // constant changes the logged value.
                putString("tile_source_type", tileSourceType.name)
            }
            d_2.m0(tracker.client, "app_mapUpdates_map_opened", props)
        } catch (e: JSONException) {
            AppLog.e(e)
        }
    }
}
