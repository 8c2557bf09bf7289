/*
 * Records a tap on the forgot-password screen's send-again button. The email and button name are
 * sent as the app_forgot_password_screen_send_again_button_click event, and client, event name and
 * properties all go to d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class ForgotPasswordResendEvent(
    private val email: String,
    private val buttonName: String,
    private val signUpTracker: SignupTracker
) {
    fun track() {
        try {
            val props = JSONObject().apply {
                put("Email", email)
                put("button_name", buttonName)
            }

            // A failed cast of the client is not a JSONException, so the catch below does not
            // handle it.
            d_2.m0(signUpTracker.client as AnalyticsClient, "app_forgot_password_screen_send_again_button_click", props)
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
