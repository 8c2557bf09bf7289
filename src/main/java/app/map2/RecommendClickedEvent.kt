/*
 * A subscription result reporting that recommendations were requested for a pin card.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

data class RecommendClickedEvent(val pinCard: MapPinCard) : SubscriptionResult() {
    override fun toString(): String = "RecommendClicked(pinCard=$pinCard)"
}
