/*
 * Reports a share click from a UserEventTracker as app_share_click. The MapName payload writes
 * first, five required step and share fields follow with plain put, and four nullable user and
 * source fields go through putOptional.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import json.putOptional as putStringIfNotNull

suspend fun UserEventTracker.sendShareClickedEvent(
    payloadWriter: MapName,
    stepName: String,
    stepId: String,
    locationId: String,
    sharedBy: String,
    shareWhat: String,
    userState: String?,
    userStatus: String?,
    sharedFrom: String?,
    userId: String?,
) {
    try {
        val event = JSONObject()
        // Because the payload is written first, the plain puts below replace any key it also set,
        // such as step_id.
        payloadWriter.putProps(event)
        event.put("step_name", stepName)
        event.put("step_id", stepId)
        event.put("location_id", locationId)
        event.put("shared_by", sharedBy)
        event.put("share_what", shareWhat)
        event.putStringIfNotNull("user_state", userState)
        event.putStringIfNotNull("user_status", userStatus)
        event.putStringIfNotNull("shared_from", sharedFrom)
        event.putStringIfNotNull("user_id", userId)

        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_share_click", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
