/*
 * Sends the app_addRecommendation_clicked event. track() fills a JSONObject with the source
 * screen, map id and area flag, then passes the event name and that object to d_2.m0 along with
 * the tracker's secondary cast to AnalyticsClient. A JSONException raised while building the props
 * is logged through Timber and not rethrown.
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
 * Tracks when a user clicks to add a recommendation.
 */
internal class TrackAddRecommendationClicked(
    private val sourceScreen: String,
    private val mapId: String,
    private val tracker: DispatchingReceiver2,
) {
    /**
     * Set to false for every instance and sent as area_supported on each event.
     */
    private val areaSupported: Boolean = false

    fun track() {
        try {
            val props = JSONObject().apply {
                putOptional("source_screen", sourceScreen)
                putOptional("map_id", mapId)
                putOptional("area_supported", areaSupported)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_addRecommendation_clicked",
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
