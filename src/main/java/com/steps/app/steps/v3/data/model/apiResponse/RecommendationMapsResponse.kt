/*
 * Holds one decoded page of recommended maps with its optional paging cursor, and converts each
 * item into either the UI model or the Room entity while passing the cursor through unchanged.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.RecommendationMapsRoom
import com.steps.app.steps.v3.ui.model.slider.RecommendationMaps
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Items has no default, so a payload without an items key fails to decode.
 */
@Serializable
data class RecommendationMapsResponse(
    @SerialName("cursor")
    val cursor: String? = null,
    @SerialName("items")
    val items: List<RecommendationMapResponse>
) {
    fun toModel() = RecommendationMaps(
        items = items.map { it.toModel() },
        cursor = cursor
    )

    fun toRoom() = RecommendationMapsRoom(
        itemMaps = items.map { it.toRoom() },
        cursor = cursor
    )
}
