/*
 * Deserializes recommendation state, slider data and a total count from snake_case JSON keys;
 * every field is nullable and is null when its key is missing.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class PlaceProfileRecommendationsResponse(
    @SerialName("recommendation_state")
    val recommendationState: RecommendationStateResponse? = null,
    @SerialName("recommendation_slider_data")
    val recommendationSliderData: RecommendationSliderDataResponse? = null,
    @SerialName("total_recommendations")
    val totalRecommendations: Int? = null
)
