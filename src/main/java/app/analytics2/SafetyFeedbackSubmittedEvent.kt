/*
 * Reports submitted safety feedback. send() writes the map id, step id and message into a JSON
 * object and passes it to d_2.m0 with the tracker of a DefaultAnalyticsTracker.
 */
package app.analytics2

import json.putOptional as putValue
import logging.AppLog
import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import org.json.JSONException
import org.json.JSONObject

class SafetyFeedbackSubmittedEvent (
    val mapId: String,
    val stepId: String,
    val message: String,
    val analytics: DefaultAnalyticsTracker,
) {
    suspend fun send() {
        try {
            val eventData = JSONObject()
            // All three keys go through putValue (json.putOptional) rather than JSONObject.put, so
            // keep that choice per key when adding fields.
            eventData.putValue("map_id", mapId)
            eventData.putValue("step_id", stepId)
            eventData.putValue("message", message)

            d_2.m0(analytics.tracker, "app_celiacSafetyFeedback_submitted", eventData)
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
