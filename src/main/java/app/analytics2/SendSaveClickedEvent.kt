/*
 * Reports a save click from a MapEventReceiver as app_save_clicked. It sends step, user and
 * location details, the MapName payload's properties and a readable label for the save context
 * type.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient
import json.putOptional as putStringIfNotNull

suspend fun MapEventReceiver.sendSaveClickedEvent(
    saveContextType: String?,
    stepId: String,
    userStatus: String,
    userState: String,
    payloadWriter: MapName,
    savedFrom: String,
    locationId: String,
    stepName: String,
    saveContext: String,
) {
    try {
        val event = JSONObject()
        // Matching is exact and case-sensitive: "USER" becomes "Friend", while null, "user" or any
        // other value becomes "No context", so the label is never null.
        val saveContextLabel: String =
            when (saveContextType) {
                "CATEGORY" -> "Category"
                "MAP" -> "Map"
                "USER" -> "Friend"
                else -> "No context"
            }

        event.put("step_id", stepId)
        event.put("user_status", userStatus)
        event.put("user_state", userState)
        payloadWriter.putProps(event)
        event.put("saved_from", savedFrom)
        event.put("location_id", locationId)
        // These three go through putOptional under a local alias, although every value passed here
        // has a non-null String type.
        event.putStringIfNotNull("step_name", stepName)
        event.putStringIfNotNull("save_context", saveContext)
        event.putStringIfNotNull("save_context_type", saveContextLabel)

        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_save_clicked", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
