/*
 * Sends app_map_filterClicked with a map's name and id, read from a MapName, through a
 * ScopedEventTracker's secondary client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class MapFilterClickedEvent(
    private val mapInfo: MapName,
    private val tracker: ScopedEventTracker,
) {
    /**
     * Reads mapName and mapId when send runs, not when the event is made. A JSONException is
     * logged and drops the event, while other exceptions reach the caller.
     */
    fun send() {
        try {
            val params = JSONObject()
            params.putOptional("map_name", mapInfo.mapName)
            params.putOptional("map_id", mapInfo.mapId)
            (tracker.secondary as AnalyticsClient).m0("app_map_filterClicked", params)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
