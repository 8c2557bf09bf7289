/*
 * Reports app_mapProfile_showed with the map's id and name, passed to d_2.m0 together with the
 * tracker's secondary cast to AnalyticsClient. Only a JSONException from building the props is
 * caught and logged through Timber; a failed cast reaches the caller.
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
 * Tracks when the map profile is shown.
 */
internal class TrackMapProfileShown(
    private val mapId: String,
    private val mapName: String,
    private val tracker: MapAnalyticsTracker,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                // Both values go through putOptional rather than JSONObject.put.
                putOptional("map_id", mapId)
                putOptional("map_name", mapName)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_mapProfile_showed",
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
