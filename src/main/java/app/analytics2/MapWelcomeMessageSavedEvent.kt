/*
 * Records that a map's welcome message was saved, with the map id, the map name and the message
 * text, and passes the object with the SessionTracker's client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class MapWelcomeMessageSavedEvent(
    val mapId: String,
    val mapName: String,
    val messageText: String,
    val tracker: SessionTracker
) {
    /**
     * The properties are built in one apply block, so a JSONException from any put skips the
     * d_2.m0 call entirely and is only logged.
     */
    fun send() {
        try {
            val props = JSONObject().apply {
                putString("map_id", mapId)
                putString("map_name", mapName)
                put("message_text", messageText)
            }
            d_2.m0(tracker.client, "app_mapUpdates_welcomeMessage_editScreen_messageSaved", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
