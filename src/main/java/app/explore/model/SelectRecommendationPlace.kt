/*
 * Attaches the matching slider data to a card, turns the card into a step, and saves it through
 * the step repository on that repository's IO dispatcher.
 */
package app.explore.model

import app.repository.SavePlaceCall
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext

class SelectRecommendationPlace(
    private val viewModel: PinViewModel,
    private val card: MapPinCard
) {

    suspend operator fun invoke() {
        // If no slider item's locationId equals the card's id, this sets the field to null before
        // toStep runs.
        card.recommendationSliderData =
            viewModel.sliderItems.find { it.locationId == card.id }
        val step = card.toStep()
        with(viewModel.stepRepository) {
            withContext(ioDispatcher) {
                (SavePlaceCall(this@with, step)).invoke()
            }
        }
    }
}
