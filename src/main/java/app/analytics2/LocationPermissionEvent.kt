/*
 * Reports the onboarding location-permission event. send() puts the user id and the permission
 * string into a JSON object and passes it under a fixed event name to d_2.m0 with the receiver's
 * tracker.
 */
package app.analytics2

import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject

class LocationPermissionEvent (
    val userId: String,
    val permission: String,
    val analytics: BaseContextReceiver,
) {

    suspend fun send() {
        // Any JSONException raised in this block, including one from the d_2.m0 call, is caught
        // and logged through AppLog instead of being thrown.
        try {
            val eventData = JSONObject()
            eventData.put("user_id", userId)
            eventData.put("permission", permission)

            d_2.m0(analytics.tracker, "app_ob_locationPermission_allowed", eventData)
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
