/*
 * Records the send-automatically setting on the welcome message edit screen, with the map id, map
 * name, message text and the onOrOff string, then passes them with the SessionTracker's client to
 * d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class SendAutomaticallySetEvent(
    val mapId: String,
    val mapName: String,
    val messageText: String,
    val onOrOff: String,
    val tracker: SessionTracker
) {
    fun send() {
        try {
            val props = JSONObject().apply {
                putString("map_id", mapId)
                putString("map_name", mapName)
                put("message_text", messageText)
                // onOrOff is put as given. No value check happens here, so whatever string the
                // caller passes is sent.
                put("on_or_off", onOrOff)
            }
            d_2.m0(tracker.client, "app_mapUpdates_welcomeMessage_editScreen_sendAutomaticallySet", props)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message.orEmpty(), additionalInfo)) else AppLog.e(e)
        }
    }
}
