/*
 * Reports that the user was notified a place is closed. track() copies the map, step and location
 * identifiers and the step and map names into a new JSONObject. It then passes that object to
 * d_2.m0 with the placeTracker's client and the event name.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.bumptech.glide.d_2
import json.putOptional as putValue
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class PlaceClosedNotifiedTracker(
    private val mapId: String,
    private val stepId: String,
    private val stepName: String,
    private val mapName: String,
    private val locationId: String,
    private val placeTracker: BaseContextReceiver,
) {
    fun track() {
        try {
            val props = JSONObject()
            props.putValue("map_id", mapId)
            props.putValue("step_id", stepId)
            props.putValue("step_name", stepName)
            props.putValue("map_name", mapName)
            props.putValue("location_id", locationId)
            d_2.m0(
                placeTracker.client,
                "app_userNotified_placeClosed",
                props
            )
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                val errorMessage = e.message
                AppLog.e(AppError.ApiCallError(errorMessage ?: "", additionalInfo))
            } else {
                // Failures while building or sending the event end here and are only logged, so a
                // JSONException never escapes track().
                AppLog.e(e)
            }
        }
    }
}
