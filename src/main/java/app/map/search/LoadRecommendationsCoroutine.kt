/*
 * Runs one recommendations load for a tapped search: it sends loading events around the work,
 * resolves the search against the map id, then reports the error or fetches recommendations.
 */
package app.map.search

import com.steps.app.steps.v3.ui.model.search.Search

class LoadRecommendationsCoroutine(
    private val viewModel: MapSearchViewModel,
    private val search: Search
) {
    suspend operator fun invoke() {
        viewModel.events.value = LoadingState(true)
        val searchWrapper = viewModel.resolveSearch(search, viewModel.savedState?.mapId)
        if (searchWrapper.error != null) {
            viewModel.events.value = ErrorAction(searchWrapper.error)
        } else {
            // The resolved pin card's location comes first, with the original search's id as a
            // fallback. When neither exists, nothing is fetched.
            val locationId = searchWrapper.search.mapPinCard?.locationId() ?: search.locationId
            if (locationId != null) viewModel.fetchRecommendations(search, locationId)
        }
        viewModel.events.value = LoadingState(false)
    }
}
