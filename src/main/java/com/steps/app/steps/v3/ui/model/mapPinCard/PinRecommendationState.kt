package com.steps.app.steps.v3.ui.model.mapPinCard

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.PinRecommendationStateRoom
import com.steps.app.steps.v3.ui.model.step.RecommendationState
import kotlinx.parcelize.Parcelize

/**
 * The defaults describe a pin that is not recommended and has zero recommendations. blurb defaults
 * to an empty string but may still be set to null.
 */
@Parcelize
data class PinRecommendationState(
    var isRecommended: Boolean = false, // is the user in recommended state
    var recommendationsCount: Int = 0, // how many active recommendation of the pin in this moment
    var blurb: String? =  "",
    var recommendInContext: Boolean = false,
) : Parcelable {
    /**
     * converts to the Room entity
     */
    fun toRoom(): PinRecommendationStateRoom {
        return PinRecommendationStateRoom(
            isRecommendedPin = this.isRecommended,
            recommendationsCount = this.recommendationsCount,
            blurb = this.blurb,
            recommendInContext = this.recommendInContext,
        )
    }

    /**
     * converts to a [RecommendationState]
     */
    fun toRecommendationState(): RecommendationState {
        // Plain field-for-field copy, so a null blurb stays null in the step-level model.
        return RecommendationState(
            isRecommendingInContext = this.recommendInContext,
            recommendationCount = this.recommendationsCount,
            isRecommendingToMyMap = this.isRecommended,
            blurb = this.blurb
        )
    }
}
