/*
 * Records app_join_map from the map screen. The map's own props are written first, then the fixed
 * source_screen and action values, and the result goes to d_2.m0 along with the tracker's
 * secondary cast to AnalyticsClient. A JSONException is logged through Timber, not rethrown.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import map.events.MapName
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Tracks when a user joins a map.
 */
internal class TrackMapJoined(
    private val mapInfo: MapName,
    private val tracker: MapAnalyticsTracker,
) {
    private val sourceScreen = "map_screen_map"
    private val action = "join"

    fun track() {
        try {
            val props = JSONObject().apply {
                // This runs before the fixed keys, so if putProps writes source_screen or action,
                // JSONObject.put replaces them with map_screen_map and join.
                mapInfo.putProps(this)
                put("source_screen", sourceScreen)
                put("action", action)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_join_map",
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
