/*
 * Builds a map_id and map_name payload and passes it to d_2.m0 under app_map_listViewClicked, with
 * the tracker's secondary as client. A JSONException is logged and the event dropped.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

/*
When a user taps the map list view.
 */

class MapListClickEvent(
    val mapId: String,
    val mapName: String,
    private val tracker: UserEventTracker
) {

    fun send() {
        try {
            val json = JSONObject()
            json.put("map_id", mapId)
            json.put("map_name", mapName)

            // A secondary that is not an AnalyticsClient throws ClassCastException, which the
            // catch below does not handle.
            d_2.m0(tracker.secondary as AnalyticsClient, "app_map_listViewClicked", json)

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
