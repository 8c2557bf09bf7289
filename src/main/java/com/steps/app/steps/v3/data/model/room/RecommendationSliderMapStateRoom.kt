/*
 * Stores the recommended-map and displaying-as-recommended flags in a serializable form, both
 * false by default; toModel copies them by position into RecommendationSliderMapState.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderMapState
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationSliderMapStateRoom(
    var isRecommendedMap: Boolean = false,
    var isDisplayingAsRecommended: Boolean = false,
) {
    fun toModel() = RecommendationSliderMapState(
        isRecommendedMap, isDisplayingAsRecommended
    )
}
