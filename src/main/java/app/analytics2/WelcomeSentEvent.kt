/*
 * Records that a welcome message was sent for a map, with the map id, map name, message text and
 * whether the message is custom, and passes them with the SessionTracker's client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class WelcomeSentEvent(
    val mapId: String,
    val mapName: String,
    val messageText: String,
    val isCustom: Boolean,
    val tracker: SessionTracker
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                putString("map_id", mapId)
                putString("map_name", mapName)
                putString("message_text", messageText)
                // isCustom is the only non-string property and goes in as a JSON boolean.
                put("is_custom", isCustom)
            }
            d_2.m0(tracker.client, "app_mapUpdates_welcomeSent", props)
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
