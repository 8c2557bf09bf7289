/*
 * Recommendation state of a pin, defaulting to not recommended with a zero count, mapped into the
 * UI PinRecommendationState.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.mapPinCard.PinRecommendationState

data class PinRecommendationStateRoom(
    var isRecommendedPin: Boolean = false,
    var recommendationsCount: Int = 0,
    var blurb: String? = "",
    var recommendInContext: Boolean = false
) {
    /**
     * Positional arguments must keep PinRecommendationState's parameter order.
     */
    fun toModel() = PinRecommendationState(
        isRecommendedPin,
        recommendationsCount,
        blurb,
        recommendInContext
    )
}
