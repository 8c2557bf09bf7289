/*
 * Decodes one map follower from JSON; only the id key is required, and a missing image, name or
 * role becomes null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapFollowersResponse(
    @SerialName("_id")
    val id: String,
    val image: String? = null,
    @SerialName("display_name")
    val name: String? = null,
    @SerialName("map_role")
    val role: String? = null,
)
