/*
 * Reports a finished signup. send() writes the signup version, the user and invite details and the
 * signup method into a JSON object, then passes it to d_2.m0 with a SignupTracker's tracker.
 */
package app.analytics2

import app.repository.ScreenVersion
import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject

class SignupFinishedEvent (
    val signupVersion: ScreenVersion,
    val userId: String,
    val inviteId: String,
    val inviteName: String,
    val invited: Boolean,
    val signupMethod: String,
    val analytics: SignupTracker,
) {

    suspend fun send() {
        try {
            val eventData = JSONObject()
            // This stores the name property of signupVersion, not the object itself.
            eventData.put("condensed_signup_version", signupVersion.name)
            eventData.put("user_id", userId)
            eventData.put("invite_id", inviteId)
            eventData.put("invite_name", inviteName)
            eventData.put("invited", invited)
            eventData.put("signup_method", signupMethod)

            // SignupTracker.trackSignup sends this same event name with the same keys, so any key
            // change here should be matched there.
            d_2.m0(analytics.tracker, "app_signup_finish", eventData)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.e(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
