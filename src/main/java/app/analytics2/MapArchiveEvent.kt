/*
 * Passes app_mapUpdates_archive with the map and step names and ids to d_2.m0, using the session
 * tracker's secondary as client. A JSONException stops the send and is logged, so nothing is
 * retried.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

/*
When the user taps archive on the map updates screen.
 */

class MapArchiveEvent(
    val mapId: String,
    val mapName: String,
    val stepName: String,
    val stepId: String,
    private val tracker: SessionTracker
) {

    fun send() {
        try {
            val json = JSONObject()
            // Keys are written one at a time, and put replaces an earlier value, so a repeated key
            // would keep only the last value.
            json.putString("map_id", mapId)
            json.putString("map_name", mapName)
            json.put("step_name", stepName)
            json.put("step_id", stepId)

            // The cast needs secondary to be an AnalyticsClient; a ClassCastException is not
            // caught here and escapes send().
            d_2.m0(tracker.secondary as AnalyticsClient, "app_mapUpdates_archive", json)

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
