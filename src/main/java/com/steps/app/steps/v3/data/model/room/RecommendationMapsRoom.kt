/*
 * Stores a page of recommendation maps with an optional paging cursor and converts it into the UI
 * RecommendationMaps.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.slider.RecommendationMaps

/**
 * Comparable to [RecommendationMaps] entity.
 * */

data class RecommendationMapsRoom(
    val itemMaps: List<RecommendationMapRoom> = emptyList(),
    val cursor: String? = null
) {
    /**
     * Keeps item order, so an empty list gives empty items.
     */
    fun toModel(): RecommendationMaps {
        return RecommendationMaps(
            items = itemMaps.map { it.toModel() },
            cursor = cursor
        )
    }
}
