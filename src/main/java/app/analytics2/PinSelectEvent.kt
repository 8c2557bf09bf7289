/*
 * Builds the app_pin_select payload from optional map props, the location event's props, the
 * camera position and the save context, then passes it to d_2.m0 with the receiver's secondary as
 * client. A JSONException aborts the send and is logged.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import map.events.LocationEvent
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import json.putString

/*
When the user selects a pin.
 */

class PinSelectEvent (
    val extras: MapName?,
    val mapState: LocationEvent,
    val sourceScreen: String,
    val mapLat: Double,
    val mapLong: Double,
    val zoom: Double,
    val saveContext: String,
    val saveContextType: String,
    private val tracker: DispatchingReceiver2
    ) {

    fun send() {
        try {
            val json = JSONObject()

            // A null extras adds nothing. Since put replaces existing keys, the fields written
            // below override any same-named keys the props set.
            extras?.putProps(json)
            mapState.putProps(json)

            json.put("source_screen", sourceScreen)
            // put with a Double throws JSONException for NaN or infinity. For example, mapLat =
            // Double.NaN skips the dispatch and the exception goes to the log.
            json.put("map_lat", mapLat)
            json.put("map_long", mapLong)
            json.put("zoom", zoom)
            json.putString("save_context", saveContext)
            json.putString("save_context_type", saveContextType)

            // The cast needs secondary to be an AnalyticsClient; a ClassCastException escapes the
            // catch below.
            d_2.m0(tracker.secondary as AnalyticsClient, "app_pin_select", json)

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
