/*
 * Reports a filter-bar tag selection on a map profile. track() builds a new JSONObject from the
 * four constructor strings, under map_id, map_name, tag_name and tag_position, and hands it to
 * d_2.m0 with the mapTracker's client and the event name.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.bumptech.glide.d_2
import json.putOptional as putValue
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class FilterTagSelectedTracker(
    private val mapId: String,
    private val mapName: String,
    private val tagName: String,
    private val tagPosition: String,
    private val mapTracker: BaseContextReceiver
) {
    fun track() {
        try {
            val props = JSONObject()
            props.putValue("map_id", mapId)
            props.putValue("map_name", mapName)
            props.putValue("tag_name", tagName)
            // tagPosition is a String, so the position goes out as text and not as a number.
            props.putValue("tag_position", tagPosition)
            d_2.m0(
                mapTracker.client,
                "app_mapProfile_filterBar_tag_selected",
                props
            )
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                val errorMessage = e.message
                AppLog.e(AppError.ApiCallError(errorMessage ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
