/*
 * Reports a tag-add click on a map with the map's name, its id and the chosen category. Unlike the
 * filter events, it reads the two map fields directly instead of calling putProps. The result goes
 * to d_2.m0 with the tracker's client.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import map.events.MapName
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class MapTagAddedEvent(
    val map: MapName,
    val category: String,
    val tracker: ScopedEventTracker,
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                putString("map_name", map.mapName)
                putString("map_id", map.mapId)
                putString("category", category)
            }
            d_2.m0(tracker.client, "app_map_tags_tagAddClicked", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo)) else AppLog.e(e)
        }
    }
}
