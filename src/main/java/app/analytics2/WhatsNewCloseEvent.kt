/*
 * Reports that the what's-new screen was closed, passing the release version as the sole JSON
 * field to d_2.m0 with the tracker's client.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class WhatsNewCloseEvent(
    private val releaseVersion: String?,
    private val tracker: RemoteFlagsTracker,
) {

    fun send() {
        try {
            val extraData = JSONObject()
            // A null releaseVersion leaves the key out, since JSONObject.put with null removes the
            // mapping, so an empty object is sent.
            extraData.put("releaseVersion", releaseVersion)
            d_2.m0(tracker.client as AnalyticsClient, "app_whatsNew_close", extraData)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.logger.e(e)
            }
        }
    }
}
