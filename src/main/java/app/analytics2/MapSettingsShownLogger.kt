/*
 * Sends app_mapScreen_mapSettings_showed, whose whole payload is the map properties from
 * MapName.putProps, using the tracker's client with d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class MapSettingsShownLogger(
    private val mapSettings: MapName,
    private val tracker: BaseContextReceiver
) {

    /**
     * Each call builds a fresh JSONObject, so calling log() twice passes two independent objects
     * with the same fields.
     */
    suspend fun log() {
        try {
            val jsonObject = JSONObject().apply {
                mapSettings.putProps(this)
            }
            d_2.m0(tracker.client, "app_mapScreen_mapSettings_showed", jsonObject)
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
