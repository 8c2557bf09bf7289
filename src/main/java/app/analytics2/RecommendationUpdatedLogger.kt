/*
 * Sends app_recommendation_updated with the same six string fields as the slider-opened event,
 * plus a recent-use flag and a photo count; the object is passed to d_2.m0 with the secondary
 * property of the DispatchingReceiverAlt tracker.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class RecommendationUpdatedLogger(
    private val stepId: String,
    private val userStatus: String,
    private val userState: String,
    private val mapId: String?,
    private val recommendedFrom: String?,
    private val locationId: String?,
    private val usedRecent: Boolean,
    private val photoCount: Int,
    private val tracker: DispatchingReceiverAlt
) {

    suspend fun log() {
        // A JSONException from any put or from d_2.m0 is caught and logged; other exceptions reach
        // the caller.
        try {
            val jsonObject = JSONObject().apply {
                putString("step_id", stepId)
                putString("user_status", userStatus)
                putString("user_state", userState)
                putString("map_id", mapId)
                // This event uses the key recommended_from, while RecommendationSliderOpenedLogger
                // writes recommend_from.
                putString("recommended_from", recommendedFrom)
                putString("location_id", locationId)
                // put stores these as a JSON boolean and a JSON number, for example
                // "used_recent":true and "number_of_photos":3, not as strings.
                put("used_recent", usedRecent)
                put("number_of_photos", photoCount)
            }
            d_2.m0(tracker.secondary, "app_recommendation_updated", jsonObject)
        } catch (e: JSONException) {
            val additionalInfo = ""
            if (additionalInfo.isNotEmpty()) {
                AppLog.logger.error(AppError.ApiCallError(e.message ?: "", additionalInfo))
            } else {
                AppLog.logger.error(e)
            }
        }
    }
}
