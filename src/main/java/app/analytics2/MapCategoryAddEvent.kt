package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import json.putString

// When a user taps to add a tag category
class MapCategoryAddEvent(
    private val mapInfo: MapName,  // only map_name/map_id, do not use any further map context info.
    private val tracker: ScopedEventTracker
) {

    fun send() {
        try {
            val json = JSONObject()
            // Unlike the other map events, putProps is not called here, so only these two keys
            // from mapInfo reach the payload.
            json.putString("map_name", mapInfo.mapName)
            json.putString("map_id", mapInfo.mapId)

            // Only JSONException is caught; a failed cast throws to the caller.
            d_2.m0(tracker.secondary as AnalyticsClient, "app_map_tags_categoryAddClicked", json)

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
