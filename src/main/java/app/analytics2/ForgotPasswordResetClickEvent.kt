/*
 * Records a press of the reset-password button on the forgot-password screen, sending the entered
 * email and the button name as app_forgot_password_screen_reset_password_button_click via d_2.m0.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class ForgotPasswordResetClickEvent(
    val email: String,
    val buttonName: String,
    val authTracker: SignupTracker
) {
    suspend fun send() {
        try {
            val properties = JSONObject()
            // The key is capitalised Email, the same key LoginFinishedEvent writes.
            properties.put("Email", email)
            properties.put("button_name", buttonName)
            d_2.m0(authTracker.secondary, "app_forgot_password_screen_reset_password_button_click", properties)
        } catch (e: JSONException) {
            if ("".isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.e(e)
            }
        }
    }
}
