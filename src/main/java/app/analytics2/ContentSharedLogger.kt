/*
 * Sends app_gfe_shared, recording what was shared, through which medium and from where; unlike the
 * map loggers it takes a DispatchingReceiverAlt2 and passes that tracker's secondary property to
 * d_2.m0 instead of client.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class ContentSharedLogger(
    private val contentType: String,
    private val sharingMedium: String,
    private val sharedFrom: String,
    private val tracker: DispatchingReceiverAlt2
) {

    suspend fun log() {
        // Only a JSONException is caught and logged; any other exception propagates to the caller
        // of log().
        try {
            val jsonObject = JSONObject().apply {
                put("content_type", contentType)
                put("sharing_medium", sharingMedium)
                putString("shared_from", sharedFrom)
            }
            d_2.m0(tracker.secondary, "app_gfe_shared", jsonObject)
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
