/*
 * Sends app_mapUpdates_welcomeMessage_editClicked with the map's id and name and whether the
 * message is custom, through a SessionTracker's secondary client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class WelcomeMessageEditEvent(
    private val mapId: String,
    private val mapName: String,
    private val isCustom: Boolean,
    private val tracker: SessionTracker,
) {
    fun send() {
        try {
            val params = JSONObject()
            params.putOptional("map_id", mapId)
            params.putOptional("map_name", mapName)
            // is_custom is stored as a JSON boolean. A JSONException anywhere in the try is logged
            // via AppLog and the event is dropped, while other exceptions propagate.
            params.put("is_custom", isCustom)
            (tracker.secondary as AnalyticsClient).m0("app_mapUpdates_welcomeMessage_editClicked", params)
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
