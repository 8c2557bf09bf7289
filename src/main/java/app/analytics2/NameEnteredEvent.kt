/*
 * Reports the onboarding enter-name "continue" click. send() puts the user id, first name and last
 * name into a JSON object and passes it to d_2.m0 with the receiver's tracker.
 */
package app.analytics2

import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject

class NameEnteredEvent (
    val userId: String,
    val firstName: String,
    val lastName: String,
    val analytics: BaseContextReceiver,
) {

    suspend fun send() {
        // Any JSONException inside this block is caught and logged through AppLog, not rethrown.
        try {
            val eventData = JSONObject()
            eventData.put("user_id", userId)
            eventData.put("first_name", firstName)
            eventData.put("last_name", lastName)

            d_2.m0(analytics.tracker, "app_ob_enterName_continueClicked", eventData)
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
