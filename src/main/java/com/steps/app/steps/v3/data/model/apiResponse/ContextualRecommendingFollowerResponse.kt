/*
 * Holds one follower entry read from JSON using snake_case keys.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so missing keys still decode.
 */
@Serializable
data class ContextualRecommendingFollowerResponse(
    @SerialName("user_id")
    val userId: String = "",
    @SerialName("user_image_url")
    val userImageUrl: String = "",
    @SerialName("user_name")
    val userName: String = "",
    @SerialName("user_first_name")
    val userFirstName: String = "",
)
