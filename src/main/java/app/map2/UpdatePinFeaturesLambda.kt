/*
 * Turns the given cards into search pins in two stages. First, the features are stored as pending
 * cards and posted as pins. Then, after a pause, the same cards are published as step items with
 * the current location, and the first feature is selected. An empty query result clears the
 * pending cards and posts NoSearchResults instead.
 */
package app.map2

import app.explore.model.StepItem
import app.repository.MapPinCardRepository
import app.repository.QueryPinCardsCall
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loads the pin cards, posts ShowSmartSearchPins, waits, then posts the step list and SelectFeatureEvent.
 */
class UpdatePinFeaturesLambda (
    private val viewModel: MapViewModel,
    private val cards: List<String>,
    private val query: String
) {
    suspend operator fun invoke() {
        val repository = viewModel.mapPlacesRepository as MapPinCardRepository
        val call = QueryPinCardsCall(repository, cards)
        // The query runs on the repository's IO dispatcher. The later steps resume on the caller's
        // context to set the LiveData values.
        val result = withContext(repository.ioDispatcher) {
            call.invoke()
        }
        val features = result.map { card ->
            card.toFeature()
        }

        if (result.isEmpty()) {
            viewModel.pendingCards = null
            viewModel.navigationEvents.value = NoSearchResults
            return
        }

        viewModel.searchQueryLiveData.value = query
        viewModel.pendingCards = features
        viewModel.navigationEvents.value = ShowSmartSearchPins(ArrayList(features))

        viewModel.pinLoadJob?.cancel()
        delay(400L)

        val displayCards = result.map { card ->
            StepItem(card, viewModel.locationManager.getCurrentLocation())
        }
        viewModel.searchResultsLiveData.value = StepListWrapper(displayCards, false)

        val selectFeature = features.firstOrNull()
        if (selectFeature != null) {
            viewModel.navigationEvents.value =
                SelectFeatureEvent(ClickableFeature(selectFeature))
        }
    }
}
