/*
 * Sends the app_ob_invitedMap_showed event. The MapName object writes its own properties into a
 * new JSON object, and then the client, event name and properties go to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import map.events.MapName
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class InvitedMapShownEvent(
    private val invitedMap: MapName,
    private val analyticsHelper: RemoteFlagsTracker
) {
    fun track() {
        try {
            // The keys are whatever putProps adds. If it adds none, an empty object is still sent.
            val props = JSONObject().apply { invitedMap.putProps(this) }
            d_2.m0(analyticsHelper.client as AnalyticsClient, "app_ob_invitedMap_showed", props)
        } catch (ex: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(ex.message ?: "", additionalInfo))
            } else {
                AppLog.e(ex)
            }
        }
    }
}
