/*
 * Reports the step menu option a user selected, from a MapEventReceiver, as
 * app_stepMenuOption_select. Six nullable fields go through putOptional around the MapName
 * payload's properties.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import json.putOptional as putStringIfNotNull

suspend fun MapEventReceiver.sendStepMenuOptionSelectedEvent(
    userId: String?,
    username: String?,
    stepId: String?,
    stepName: String?,
    payloadWriter: MapName,
    userStatus: String?,
    selectedItem: String?,
) {
    try {
        val event = JSONObject()
        event.putStringIfNotNull("user_id", userId)
        event.putStringIfNotNull("username", username)
        event.putStringIfNotNull("step_id", stepId)
        event.putStringIfNotNull("step_name", stepName)
        // The payload writes between step_name and user_status. It can replace the four keys
        // already set, and later putOptional calls that write user_status or selected_item replace
        // its values.
        payloadWriter.putProps(event)
        event.putStringIfNotNull("user_status", userStatus)
        event.putStringIfNotNull("selected_item", selectedItem)

        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_stepMenuOption_select", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
