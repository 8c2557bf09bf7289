/*
 * Builds one analytics event, app_mapScreen_mapSettings_welcomeMessage_autoSendChanged, when log()
 * runs: a JSONObject is filled with the map's properties plus the switch state, then passed with
 * the tracker's client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import json.putString

class AutoSendChangedLogger(
    private val mapSettings: MapName,
    private val autoSwitchState: String,
    private val tracker: BaseContextReceiver
) {

    suspend fun log() {
        // Only a JSONException thrown in this block is caught and written to AppLog.logger; any
        // other exception reaches the caller of log().
        try {
            val jsonObject = JSONObject().apply {
                // The map fields come first, from the same MapName.putProps call the other
                // map-settings loggers make.
                mapSettings.putProps(this)
                putString("auto_switch_state", autoSwitchState)
            }
            d_2.m0(
                tracker.client,
                "app_mapScreen_mapSettings_welcomeMessage_autoSendChanged",
                jsonObject
            )
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.error(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.logger.error(e)
            }
        }
    }
}
