/*
 * Replaces one card in a copy of the current card list on the default dispatcher, then writes the
 * copy back to state; a null list starts empty.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.withContext

suspend fun loadCardPins(
    mapViewModel: MapPinCardViewModel,
    card: MapPinCard,
    isRecommendationsLoading: Boolean?,
) {
    val cards = mapViewModel.currentState.cards
    val pins = (cards?.let {
        ArrayList(it)
    } ?: ArrayList())
    withContext(mapViewModel.defaultDispatcher) {
        updateStepPinCard(pins, card, mapViewModel, isRecommendationsLoading)
    }
    mapViewModel.updateState { copy(cards = pins) }
}
