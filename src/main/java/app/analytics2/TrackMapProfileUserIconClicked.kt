/*
 * Records app_mapProfile_userIcon_clicked with the map's id and name and the id of the user whose
 * icon was clicked. These go to d_2.m0 along with the tracker's secondary cast to AnalyticsClient,
 * and a JSONException raised while building the props is logged through Timber instead of thrown.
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
 * Records when a user icon on the map profile has been clicked.
 */
internal class TrackMapProfileUserIconClicked(
    private val mapId: String,
    private val mapName: String,
    private val userId: String,
    private val tracker: MapAnalyticsTracker,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                putOptional("map_id", mapId)
                putOptional("map_name", mapName)
                // userId is sent under the key id_of_clicked_user, not user_id.
                putOptional("id_of_clicked_user", userId)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_mapProfile_userIcon_clicked",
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
