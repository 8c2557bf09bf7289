/*
 * Reports the sign-up option a user picked. track() records which condensed sign-up screen version
 * was shown and the chosen method, then passes the JSONObject to d_2.m0 with the signupTracker's
 * client and the event name.
 */
package app.analytics2

import com.steps.app.steps.v3.domain.error.AppError
import com.bumptech.glide.d_2
import app.repository.ScreenVersion
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject

class SignupOptionTracker(
    private val signupVersion: ScreenVersion,
    private val signupMethod: String?,
    private val signupTracker: BaseContextReceiver,
) {
    fun track() {
        try {
            val props = JSONObject()
            props.put("condensed_signup_version", signupVersion.name)
            // With org.json's put, a null signupMethod removes the key instead of storing null, so
            // the event then carries only condensed_signup_version.
            props.put("signup_method", signupMethod)
            d_2.m0(
                signupTracker.client,
                "app_ob_signupScreen_optionSelected",
                props
            )
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                val errorMessage = e.message
                AppLog.e(AppError.ApiCallError(errorMessage ?: "", additionalInfo))
            } else {
                AppLog.e(e)
            }
        }
    }
}
