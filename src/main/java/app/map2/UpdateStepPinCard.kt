/*
 * Replaces, in place, the first StepItem whose model id matches the card with a new StepItem using
 * the current location; with no match nothing changes.
 */
package app.map2

import app.explore.model.IndexedItem
import app.explore.model.StepItem
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

fun updateStepPinCard(
    pins: ArrayList<IndexedItem>,
    card: MapPinCard,
    mapViewModel: MapPinCardViewModel,
    isRecommendationsLoading: Boolean?,
) {
    val index = pins.indexOfFirst { it is StepItem && it.model.id == card.id }
    if (index < 0) return
    val item = pins[index] as StepItem
    pins[index] = StepItem(
        card,
        userLocation = mapViewModel.locationManager.getCurrentLocation(),
        isRecommendationsLoading =
            isRecommendationsLoading ?: item.isRecommendationsLoading
    )
}
