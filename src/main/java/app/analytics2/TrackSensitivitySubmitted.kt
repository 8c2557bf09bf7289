/*
 * Records app_gfeSensitivity_submitted with the submitted sensitivity string as its only prop,
 * handed to d_2.m0 along with the tracker's secondary cast to AnalyticsClient. A JSONException
 * raised while building the props is logged through Timber instead of propagating to the caller.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Tracks when a user submits their gfe sensitivity.
 */
internal class TrackSensitivitySubmitted(
    private val sensitivity: String,
    private val tracker: AnalyticsContextTracker,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                // The value is sent as given, with no check against a fixed set.
                put("sensitivity", sensitivity)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_gfeSensitivity_submitted",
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
