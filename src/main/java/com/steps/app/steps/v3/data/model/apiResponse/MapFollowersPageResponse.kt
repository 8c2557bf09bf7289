/*
 * Decodes one page of map followers; absent fields default to an empty list, zero or null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapFollowersPageResponse(
    @SerialName("users") val items: List<MapFollowersResponse> = listOf(),
    @SerialName("total_results") val total: Int = 0,
    val cursor: String? = null
)
