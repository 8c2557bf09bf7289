/*
 * Sends app_mapUpdates_welcomeMessage_editScreen_cancelClicked with the map's id, name and message
 * text through a SessionTracker's secondary client, cast to AnalyticsClient.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.m0
import com.steps.app.steps.v3.domain.error.AppError
import json.putOptional
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class WelcomeMessageCancelEvent(
    private val mapId: String,
    private val mapName: String,
    private val messageText: String,
    private val tracker: SessionTracker,
) {
    /**
     * Runs on the calling thread. message_text uses put while the map keys use putOptional, and a
     * JSONException is logged via AppLog with no event sent.
     */
    fun send() {
        try {
            val params = JSONObject()
            params.putOptional("map_id", mapId)
            params.putOptional("map_name", mapName)
            params.put("message_text", messageText)
            (tracker.secondary as AnalyticsClient).m0("app_mapUpdates_welcomeMessage_editScreen_cancelClicked", params)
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
