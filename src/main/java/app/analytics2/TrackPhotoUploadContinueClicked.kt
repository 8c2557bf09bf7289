/*
 * Sends app_ob_uploadPhoto_continueClicked with the user id and whether a photo was uploaded,
 * handing both to d_2.m0 along with the tracker's secondary cast to AnalyticsClient. A
 * JSONException raised while building the props is logged through Timber and not rethrown.
 */
package app.analytics2

import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Records when a user has clicked the continue button on the photo screen.
 */
internal class TrackPhotoUploadContinueClicked(
    private val userId: String,
    private val photoUploaded: Boolean,
    private val tracker: RemoteFlagsTracker,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                put("user_id", userId)
                // Written with plain put, so photo_uploaded is present whether it is true or
                // false.
                put("photo_uploaded", photoUploaded)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_ob_uploadPhoto_continueClicked",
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
