/*
 * Sends app_mapScreen_mapSettings_profilePicture_showed, carrying only the fields MapName.putProps
 * writes; apart from the event name it matches MapSettingsShownLogger and MapPrivacyShownLogger.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class MapProfilePictureShownLogger(
    private val mapSettings: MapName,
    private val tracker: BaseContextReceiver
) {

    suspend fun log() {
        // A JSONException from putProps or from the d_2.m0 call is caught and logged; other
        // exceptions propagate out of log().
        try {
            val jsonObject = JSONObject().apply {
                mapSettings.putProps(this)
            }
            d_2.m0(tracker.client, "app_mapScreen_mapSettings_profilePicture_showed", jsonObject)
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
