/*
 * Attaches the matching recommendation slider to a card, then saves it as a step.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

internal suspend fun MapViewModel.selectRecommendationJob(
    card: MapPinCard,
) {
    // Gets null when no slider's locationId equals the card id.
    card.recommendationSliderData =
        recommendationSliders.firstOrNull { it.locationId == card.id }
    
    stepRepository.savePlace(card.toStep())
}
