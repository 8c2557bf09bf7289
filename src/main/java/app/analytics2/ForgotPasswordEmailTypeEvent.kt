/*
 * Records one keystroke in the forgot-password email field by packing the typed letter and the
 * field text before and after it into properties, then passing them as
 * app_forgot_password_screen_email_type to d_2.m0 with the signup tracker's secondary.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class ForgotPasswordEmailTypeEvent (
    val enteredLetter: String,
    val beforeEntered: String,
    val afterEntered: String,
    val authTracker: SignupTracker
) {
    suspend fun send() {
        // A JSONException from any put ends the attempt before d_2.m0 and is only logged.
        try {
            val properties = JSONObject()
            properties.put("entered_letter", enteredLetter)
            properties.put("before_entered", beforeEntered)
            properties.put("after_entered", afterEntered)
            d_2.m0(authTracker.secondary, "app_forgot_password_screen_email_type", properties)

        } catch (e: JSONException) {
            if ("".isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.e(e)
            }
        }
    }
}
