/*
 * Sends the app_reset_password_screen_apply_and_login_button_click event with one button_name
 * property through the signup tracker's client. A JSONException is logged and does not reach the
 * caller.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import analytics.AnalyticsClient

class ResetPasswordApplyEvent(
    private val buttonName: String,
    private val signUpTracker: SignupTracker
) {
    /**
     * Any exception other than JSONException, including a failed cast of the client to
     * AnalyticsClient, propagates out of this method.
     */
    fun track() {
        try {
            val props = JSONObject().apply {
                put("button_name", buttonName)
            }

            d_2.m0(signUpTracker.client as AnalyticsClient, "app_reset_password_screen_apply_and_login_button_click", props)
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
