/*
 * Builds the app_share_screen_show payload from what is shared, optional map props and the step,
 * post, location and user identifiers. It then passes the payload to d_2.m0 with the tracker's
 * secondary as client. A JSONException stops the send and is logged.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject

/*
When the user views the share screen.
 */

class ShareScreenShownEvent(
    val shareWhat: String,
    val extras: MapName?,
    val stepName: String,
    val stepId: String,
    val postId: String,
    val locationId: String,
    val userStatus: String,
    val userId: String,
    val userName: String,
    private val tracker: MapEventTracker
) {

    fun send() {
        try {
            val json = JSONObject()
            json.put("share_what", shareWhat)

            // Without map props the payload simply lacks their keys. When present they are written
            // before the fields below, which win on a key clash.
            if(extras != null) {
                extras.putProps(json)
            }

            // Every one of these keys is always written, even when its value is an empty string.
            json.put("step_name", stepName)
            json.put("step_id", stepId)
            json.put("post_id", postId)
            json.put("location_id", locationId)
            json.put("user_status", userStatus)
            json.put("user_id", userId)
            json.put("user_name", userName)

            // The cast needs secondary to be an AnalyticsClient; a ClassCastException escapes the
            // catch below.
            d_2.m0(tracker.secondary as AnalyticsClient, "app_share_screen_show", json)

        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }

}
