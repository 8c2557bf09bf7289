/*
 * Decodes two recommendation flags from snake_case JSON keys and hands them on unchanged to either
 * a UI model or a Room entity.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.RecommendationSliderMapStateRoom
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderMapState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationSliderMapStateResponse(
    @SerialName("is_recommended")
    val isRecommended: Boolean,
    @SerialName("is_displaying_as_recommended")
    val isDisplayingAsRecommended: Boolean
) {
    fun toModel() = RecommendationSliderMapState(isRecommended, isDisplayingAsRecommended)
    /**
     * Both mappers pass the flags by position, so reordering either target's constructor
     * parameters would silently swap them.
     */
    fun toRoom() = RecommendationSliderMapStateRoom(isRecommended, isDisplayingAsRecommended)
}
