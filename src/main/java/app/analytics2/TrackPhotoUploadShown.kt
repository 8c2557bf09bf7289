/*
 * Reports app_ob_uploadPhoto_showed with the user id as its only prop, passed to d_2.m0 together
 * with the tracker's secondary cast to AnalyticsClient. Only a JSONException from building the
 * props is caught and logged through Timber; a failed cast reaches the caller as a
 * ClassCastException.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Records when the upload photo screen is shown to the user.
 */
internal class TrackPhotoUploadShown(
    private val userId: String,
    private val tracker: RemoteFlagsTracker,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                put("user_id", userId)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_ob_uploadPhoto_showed",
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
