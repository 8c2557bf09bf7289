/*
 * Holds the decoded context of a recommendation, mapping snake_case JSON keys to properties.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to null, or to zero for the count.
 */
@Serializable
data class RecommendationContext(
    val name: String? = null,
    @SerialName("recommendation_count") val recommendationCount: Int = 0,
    @SerialName("recommending_user_preview") val recommendingUserPreview: RecommendingUserPreviewResponse? = null,
    @SerialName("category_name") val categoryName: String? = null,
    @SerialName("category_emoji") val categoryEmoji: String? = null,
    @SerialName("map_name") val mapName: String? = null
)
