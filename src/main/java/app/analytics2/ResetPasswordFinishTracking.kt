/*
 * Marks the end of the reset-password flow by sending the
 * app_forgot_password_screen_reset_password_finish event with the user's email. Its key is Email,
 * capitalised, unlike the snake_case keys of most other events here.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class ResetPasswordFinishTracking(
    private val email: String,
    private val signUpTracker: SignupTracker
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                // If this put throws, d_2.m0 is never reached and nothing is sent; the exception
                // is only logged.
                put("Email", email)
            }

            d_2.m0(signUpTracker.client as AnalyticsClient, "app_forgot_password_screen_reset_password_finish", props)
        } catch (ex: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(ex.message ?: "", additionalInfo))
            } else {
                AppLog.e(ex)
            }
        }
    }
}
