/*
 * Holds recommendation details with defaults of false, zero and an empty blurb, and converts them
 * into a RecommendationState.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.RecommendationState

data class RecommendationStateRoom(
    val isRecommendingInContext: Boolean = false,
    var recommendationCount : Int = 0,
    val isRecommendingToMyMap: Boolean = false,
    val recBlurb: String? = "",
) {
    /**
     * Arguments are passed by position, so their order must match RecommendationState's
     * constructor parameters.
     */
    fun toModel() = RecommendationState(
        isRecommendingInContext,
        recommendationCount,
        isRecommendingToMyMap,
        recBlurb
    )
}
