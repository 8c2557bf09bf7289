package app.search

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun SearchViewModel.observeSearchResults(query: String) {
    // Suspends while collecting. Each map emitted becomes the view model's map and map state.
    mapRepository.observeMap(query).distinctUntilChanged().collect { argsMap = it; mapState.value = it }
}
