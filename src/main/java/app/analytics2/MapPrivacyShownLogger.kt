/*
 * Sends app_mapScreen_mapSettings_privacy_showed, whose payload is exactly what MapName.putProps
 * writes, with nothing added, passed with the tracker's client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class MapPrivacyShownLogger(
    private val mapSettings: MapName,
    private val tracker: BaseContextReceiver
) {

    suspend fun log() {
        // Only a JSONException is caught here, and it is logged through AppLog.logger rather than
        // rethrown.
        try {
            val jsonObject = JSONObject().apply {
                mapSettings.putProps(this)
            }
            d_2.m0(tracker.client, "app_mapScreen_mapSettings_privacy_showed", jsonObject)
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
