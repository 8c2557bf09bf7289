/*
 * Records app_homeScreen_show with what the home screen displayed: the saved and recommended place
 * counts, plus whether the add-friends prompt was shown. These props go to d_2.m0 along with the
 * tracker's secondary cast to AnalyticsClient, and a JSONException raised while building them is
 * logged through Timber.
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
 * Logs an event when the home screen is shown to the user.
 */
internal class TrackHomeScreenShown(
    private val numSavedPlaces: Int?,
    private val numRecommendedPlaces: Int?,
    private val addFriendsShown: Boolean,
    private val tracker: BaseContextReceiver,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                // The counts are nullable and go through putOptional. The boolean below uses plain
                // put, so addFriendsCTA_shown is written on every event.
                putOptional("num_saved_places", numSavedPlaces)
                putOptional("num_recommended_places", numRecommendedPlaces)
                put("addFriendsCTA_shown", addFriendsShown)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_homeScreen_show",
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
