/*
 * Sends app_recommendationSlider_opened with the step id, user status and user state, plus
 * optional map, source and location ids; every field goes through putString, and the object is
 * passed to d_2.m0 with the secondary property of the DispatchingReceiverAlt tracker.
 */
package app.analytics2

import com.bumptech.glide.d_2
import com.steps.app.steps.v3.domain.error.AppError
import logging.AppLog
import org.json.JSONException
import org.json.JSONObject
import json.putString

class RecommendationSliderOpenedLogger(
    private val stepId: String,
    private val userStatus: String,
    private val userState: String,
    private val mapId: String?,
    private val recommendFrom: String?,
    private val locationId: String?,
    private val tracker: DispatchingReceiverAlt
) {

    suspend fun log() {
        // Only a JSONException is caught and logged here.
        try {
            val jsonObject = JSONObject().apply {
                putString("step_id", stepId)
                putString("user_status", userStatus)
                putString("user_state", userState)
                // The last three values are nullable and the first three are non-null Strings;
                // both kinds go through putString.
                putString("map_id", mapId)
                // The key is recommend_from here, while RecommendationUpdatedLogger writes its
                // source under recommended_from.
                putString("recommend_from", recommendFrom)
                putString("location_id", locationId)
            }
            d_2.m0(tracker.secondary, "app_recommendationSlider_opened", jsonObject)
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
