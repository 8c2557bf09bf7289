/*
 * Sends app_mapProfile_pin_selected with the selected step, its map, and the user's state and
 * status, plus the recommendation count and distance from the user. The props go to d_2.m0 along
 * with the tracker's secondary cast to AnalyticsClient, and a JSONException raised while building
 * them is logged through Timber.
 */
package app.analytics2

import json.putOptional
import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Tracks when a pin is selected on the map profile.
 */
internal class TrackMapPinSelected(
    private val stepName: String,
    private val mapId: String,
    private val userState: String,
    private val mapName: String,
    private val stepId: String,
    private val userStatus: String,
    private val numRecs: Int,
    private val distanceFromUser: Int,
    private val tracker: MapAnalyticsTracker,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                // The six string fields go through putOptional. The two Int fields below use plain
                // put, so num_recs and distance_from_user are present on each event, zero
                // included.
                putOptional("step_name", stepName)
                putOptional("map_id", mapId)
                putOptional("user_state", userState)
                putOptional("map_name", mapName)
                putOptional("step_id", stepId)
                putOptional("user_status", userStatus)
                put("num_recs", numRecs)
                put("distance_from_user", distanceFromUser)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_mapProfile_pin_selected",
                props
            )
        } catch (ex: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                Timber.e(AppError.ApiCallError(ex.message ?: "", additionalInfo))
            } else {
                Timber.e(ex)
            }
        }
    }
}
