/*
 * Records a finished login by collecting user id, full name, username, email and login type into
 * properties and passing them as app_login_finish to d_2.m0 with the signup tracker's secondary.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class LoginFinishedEvent(
    val userId: String,
    val fullName: String,
    val username: String,
    val authTracker: SignupTracker
) {
    /**
     * Not a constructor parameter, so every instance reports this same value under Email.
     */
    val email: String = ""
    /**
     * Fixed, so login_type is Email on every event this class sends.
     */
    val loginType = "Email"

    suspend fun send() {
        try {

            val properties = JSONObject()
            properties.put("user_id", userId)
            properties.put("full_name", fullName)
            properties.put("username", username)
            properties.put("Email", email)
            properties.put("login_type", loginType)
            // Reached only if all five puts succeed; a JSONException skips it and is logged.
            d_2.m0(authTracker.secondary, "app_login_finish", properties)

        } catch (e: JSONException) {
            if ("".isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", ""))
            } else {
                AppLog.e(e)
            }
        }
    }
}
