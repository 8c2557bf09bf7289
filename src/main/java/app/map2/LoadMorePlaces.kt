/*
 * Fetches the next page of places for a cursor and appends it to the card list in
 * MapPinCardViewModel, or sends an error action.
 */
package app.map2

import app.explore.model.StepItem
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.withContext

suspend fun loadMorePlaces(cursor: String, dataSource: PlacesListParams, viewModel: MapPinCardViewModel) {
    val params = hashMapOf("cursor" to cursor)
    // The screen the list came from decides which repository call runs; both use the repository's
    // IO dispatcher and the same cursor parameter.
    val response = when (dataSource.fromScreen) {
        is MapEvent -> {
            withContext(viewModel.mapPlacesRepository.ioDispatcher) {
                viewModel.mapPlacesRepository.fetchMapPins(params)
            }
        }
        is HomeEvent -> {
            withContext(viewModel.mapPlacesRepository.ioDispatcher) {
                viewModel.mapPlacesRepository.fetchExploreMapPins(params)
            }
        }
    }
    when (response) {
        is ResultWrapper.Success -> {
            // Null cards count as empty, so a first page becomes the whole list, and each new item
            // is paired with the current location.
            val currentList = viewModel.stateFlow.value.cards ?: listOf()
            val newList = response.value.items.map {
                StepItem(it, viewModel.locationManager.getCurrentLocation())
            }
            val concatenated = buildList {
                addAll(currentList)
                addAll(newList)
            }
            // The response's cursor is kept for the next request; on GenericError the cards stay
            // as they were.
            viewModel.selectedLocationId = response.value.cursor
            viewModel.updateState {
                copy(cards = concatenated)
            }
        }
        is ResultWrapper.GenericError -> viewModel.sendAction(LoadPlacesError(response.error))
    }
}

/** The next page after the place [id] (the cursor) of the list that [anchor] describes, as the list's scroll listener asks for it. */
suspend fun LoadMorePlaces(id: String, anchor: PlacesListParams, viewModel: MapPinCardViewModel) =
    loadMorePlaces(id, anchor, viewModel)
