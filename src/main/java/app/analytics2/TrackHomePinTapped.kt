/*
 * Reports app_homeScreen_pin_tapped with the step id as its only prop. The event name and props go
 * to d_2.m0 along with the tracker's secondary cast to AnalyticsClient, and a JSONException raised
 * while building the props is logged with Timber instead of propagating.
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
 * Logs an event when a pin on the home screen is tapped.
 */
internal class TrackHomePinTapped(
    private val stepId: String,
    private val tracker: EventTracker,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                // The step id goes through putOptional rather than JSONObject.put.
                putOptional("step_id", stepId)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_homeScreen_pin_tapped",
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
