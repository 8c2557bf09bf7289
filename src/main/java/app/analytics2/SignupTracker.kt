/*
 * Sends the signup-finish event for a user. trackSignup first reads the signup screen version from
 * the config repository. Then, on defaultDispatcher, it builds the same JSON payload as
 * SignupFinishedEvent and passes it to d_2.m0 with this receiver's tracker.
 */
package app.analytics2

import android.content.Context
import app.repository.AppConfigRepository
import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class SignupTracker (
    val featureFlagsRepository: AppConfigRepository,
    val defaultDispatcher: CoroutineDispatcher,
    context: Context,
): BaseContextReceiver(context, 0) {

    suspend fun trackSignup(
        userId: String,
        invited: Boolean,
        inviteName: String,
        inviteId: String,
        signupMethod: String,
    ) {
        // This read happens before withContext, so it runs in the caller's context. An exception
        // from it ends the call before any event is built.
        val version = featureFlagsRepository.getSignupScreen()
        withContext(defaultDispatcher) {
            // Only JSONException is caught and logged through AppLog, and any other exception
            // reaches the caller.
            try {
                val eventData = JSONObject()
                eventData.put("condensed_signup_version", version.name)
                eventData.put("user_id", userId)
                eventData.put("invite_id", inviteId)
                eventData.put("invite_name", inviteName)
                eventData.put("invited", invited)
                eventData.put("signup_method", signupMethod)

                d_2.m0(tracker, "app_signup_finish", eventData)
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
}
