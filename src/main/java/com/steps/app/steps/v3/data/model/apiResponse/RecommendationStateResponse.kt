/*
 * Decodes a pin's recommendation state from JSON and copies it into one of two Room entities that
 * name the same four fields differently. Any missing key takes its default, so an empty object
 * yields recommended to my map, a zero count and an empty blurb.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.PinRecommendationStateRoom
import com.steps.app.steps.v3.data.model.room.RecommendationStateRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An explicit JSON null for blurb stays null; only an absent key gives the empty default.
 */
@Serializable
data class RecommendationStateResponse (
    @SerialName("is_recommended_to_current_context")
    val isRecommendingInContext: Boolean = false,
    @SerialName("recommendation_count")
    val recommendationCount: Int = 0,
    @SerialName("is_recommended_to_my_map")
    val isRecommendingToMyMap: Boolean = true,
    @SerialName("blurb")
    val blurb: String? = ""
) {
    fun toPinStateRoom() = PinRecommendationStateRoom(
        isRecommendedPin = isRecommendingToMyMap,
        recommendationsCount = recommendationCount,
        blurb = blurb,
        recommendInContext = isRecommendingInContext
    )

    fun toRoom() = RecommendationStateRoom(
        isRecommendingInContext = isRecommendingInContext,
        recommendationCount = recommendationCount,
        isRecommendingToMyMap = isRecommendingToMyMap,
        recBlurb = blurb
    )
}
