/*
 * Reports app_ob_signupScreen_showed with one prop, the signup version's name, by passing both to
 * d_2.m0 along with the tracker's secondary cast to AnalyticsClient. Only JSONException is caught
 * and logged; a failed cast reaches the caller as a ClassCastException.
 */
package app.analytics2

import app.repository.ScreenVersion
import analytics.AnalyticsClient
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Tracks when the signup screen is shown, with the condensed signup version.
 */
internal class TrackCondensedSignupShown(
    private val signupVersion: ScreenVersion,
    private val tracker: RemoteFlagsTracker,
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                put(SIGNUP_SCREEN_VERSION, signupVersion.name)
            }
            d_2.m0(
                tracker.secondary as AnalyticsClient,
                "app_ob_signupScreen_showed",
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

    private companion object {
        /**
         * Key under which the version name is stored in the props.
         */
        private const val SIGNUP_SCREEN_VERSION = "condensed_signup_version"
    }
}
