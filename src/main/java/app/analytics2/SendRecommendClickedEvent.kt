/*
 * Reports a recommend click from a MapEventReceiver as app_recommend_clicked. Step id, user status
 * and state, the MapName payload's properties, the source and the location id are collected in one
 * JSONObject.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

suspend fun MapEventReceiver.sendRecommendClickedEvent(
    stepId: String,
    userStatus: String,
    userState: String,
    payloadWriter: MapName,
    recommendFrom: String,
    locationId: String,
) {
    try {
        val event = JSONObject()
        event.put("step_id", stepId)
        event.put("user_status", userStatus)
        event.put("user_state", userState)
        // JSONObject.put replaces existing keys, so a step_id written by the payload would
        // overwrite the one above, while a location_id it writes would be replaced below.
        payloadWriter.putProps(event)
        event.put("recommend_from", recommendFrom)
        event.put("location_id", locationId)

        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_recommend_clicked", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
