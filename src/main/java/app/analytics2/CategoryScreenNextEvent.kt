/*
 * Sends the onboarding category-screen "next" event. send() builds a JSON payload from the invite
 * flag and the chosen categories, then passes it with the event name to d_2.m0 using the
 * receiver's tracker.
 */
package app.analytics2

import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CategoryScreenNextEvent (
    val isInvite: Boolean,
    val categories: List<String>,
    val analytics: BaseContextReceiver,
) {

    suspend fun send() {
        try {
            val eventData = JSONObject()
            eventData.put("is_invite", isInvite)
            eventData.put("categories", JSONArray(categories))
            // This is the size of the same list, so ["a", "b", "c"] gives num_categories 3 next to
            // a three-element categories array.
            eventData.put("num_categories", categories.size)
            d_2.m0(analytics.tracker, "app_ob_categoryScreen_next_clicked", eventData)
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
