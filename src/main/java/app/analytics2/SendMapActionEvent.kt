/*
 * Reports a map action from a DispatchingReceiver2 as app_map_action. The MapName payload writes
 * its own properties first, then zoom and the map latitude and longitude are added.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

suspend fun DispatchingReceiver2.sendMapActionEvent(
    payloadWriter: MapName,
    zoom: String,
    mapLat: Double,
    mapLong: Double,
) {
    try {
        val event = JSONObject()
        payloadWriter.putProps(event)
        event.put("zoom", zoom)
        // JSONObject.put rejects NaN or infinite doubles with a JSONException, so such a
        // coordinate gets the error logged and no event sent.
        event.put("map_lat", mapLat)
        event.put("map_long", mapLong)

        com.bumptech.glide.d_2.m0(client as AnalyticsClient, "app_map_action", event)
    } catch (e: JSONException) {

        if (("").isNotEmpty()) AppLog.e(AppError.ApiCallError(e.message ?: "", "")) else {
            AppLog.e(
                e
            )
        }
    }
}
