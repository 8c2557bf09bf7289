/*
 * Reports that the onboarding enter-name screen was shown. Its JSON payload holds only the user id
 * and is passed to d_2.m0 with the receiver's tracker.
 */
package app.analytics2

import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject

class NameScreenShownEvent(
    val userId: String,
    val analytics: BaseContextReceiver,
) {

    suspend fun send() {
        // JSONExceptions here are caught and logged through AppLog, so send() does not throw them
        // to its caller.
        try {
            val eventData = JSONObject()
            eventData.put("user_id", userId)

            d_2.m0(analytics.tracker, "app_ob_enterName_showed", eventData)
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
