/*
 * Sends app_map_insights_showed with a map's id and name and a caller-supplied context string,
 * packed into a JSONObject and passed with the tracker's client to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class MapInsightsShownLogger(
    private val mapId: String,
    private val mapName: String,
    private val context: String,
    private val tracker: BaseContextReceiver

) {

    suspend fun log() {
        try {
            val jsonObject = JSONObject().apply {
                put("map_id", mapId)
                put("map_name", mapName)
                // This context is the String constructor argument, not an Android Context.
                put("context", context)
            }
            // The tracker's client goes with the object, as in the other BaseContextReceiver
            // loggers.
            d_2.m0(tracker.client, "app_map_insights_showed", jsonObject)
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
