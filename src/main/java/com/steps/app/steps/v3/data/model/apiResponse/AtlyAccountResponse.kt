/*
 * Deserializes a JSON account record, mapping the "_id", "display_name" and "is_following" keys
 * onto camel-case properties and nesting an ImageResponse.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AtlyAccountResponse(
    @SerialName("_id") val id: String,
    val image: ImageResponse,
    @SerialName("display_name") val displayName: String,
    @SerialName("is_following") val isFollowing: Boolean,
)
