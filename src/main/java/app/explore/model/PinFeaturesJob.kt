/*
 * Fetches pin cards on the repository's IO dispatcher and converts them to map features, then
 * either reports that no pins were found or highlights them, shows their sheet and step list, and
 * selects one.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.map2.ClickableFeature
import app.repository.QueryPinCardsCall
import app.repository.MapPinCardRepository

class PinFeaturesJob(
    private val viewModel: MapViewModel,
    private val pins: List<MapPinCard>,
    private val mapId: String,
) {

    suspend fun invoke() {
        val repo = viewModel.mapRepository as MapPinCardRepository
        val fetched = withContext(repo.ioDispatcher) {
            QueryPinCardsCall(repo, pins).invoke()
        }
        val features = fetched.map { it.toFeature() }

        // An empty fetch clears the highlights and skips the sheet and the step list.
        if (fetched.isEmpty()) {
            viewModel.highlightedItems = null
            viewModel.eventChannel.value = ShowNoPinsFound
            return
        }

        viewModel.setSheetVisibility(mapId)
        viewModel.highlightedItems = features
        viewModel.eventChannel.value = ShowSmartSearchPinsAction(features)
        // regularSearch is replaced before the step list is built, so fromSavedPlaces is
        // captured from the previous value first.
        val fromSavedPlaces = viewModel.regularSearch is SavedPlaces
        viewModel.regularSearch = RegularSearchAction(null)

        // Steps are published 400 ms after the pins action, suspending rather than blocking.
        delay(400L)
        viewModel.stepsLiveData.value = StepListWrapper(
            fetched.map { card ->
                StepItem(
                    card,
                    viewModel.locationProvider.lastLatLng(),
                    fromSavedPlaces = fromSavedPlaces,
                )
            },
            false,
        )
        // With several pins, the final card in fetched order is the one selected.
        features.lastOrNull()?.let { f ->
            viewModel.eventChannel.value = SelectFeature(ClickableFeature(f))
        }
    }
}
