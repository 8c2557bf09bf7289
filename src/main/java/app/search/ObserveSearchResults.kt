package app.search

internal suspend fun SearchViewModel.observeSearchResults(query: String) {
    // Suspends while collecting. Each emission goes to a MapStateObserver holding this view model.
    af.g0_2.g(mapRepository.observeMap(query)).collect(MapStateObserver(this, 0))
}
