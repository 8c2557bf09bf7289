/*
 * Sends app_card_shown: log() merges the map's properties from MapName.putProps with step,
 * location and user fields, then hands the object and the tracker's client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

class CardShownLogger(
    private val mapSettings: MapName,
    private val stepId: String,
    private val locationId: String,
    private val userStatus: String,
    private val userState: String,
    private val tracker: BaseContextReceiver
) {

    suspend fun log() {
        try {
            val jsonObject = JSONObject().apply {
                // This runs before the explicit puts, and JSONObject.put replaces an existing key,
                // so the four fields below win over any same-named key from putProps.
                mapSettings.putProps(this)

                put("step_id", stepId)
                put("location_id", locationId)
                put("user_status", userStatus)
                put("user_state", userState)
            }
            d_2.m0(tracker.client, "app_card_shown", jsonObject)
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
