/*
 * Builds a SearchResultClickEvent from the view model's current user, query and resolved map id,
 * then tracks it. The recent flag is true only when the query is empty.
 */
package app.search

import app.analytics2.SearchResultClickEvent
import kotlinx.coroutines.withContext

internal suspend fun trackSearchEvent(
    viewModel: SearchViewModel,
    resultScope: String,
    trackingId: String,
    scope: String,
    origin: String
) {
    val searchEvents = viewModel.searchEvents
    val event = SearchResultClickEvent(
        userState = viewModel.currentUser?.userGeneralStatus,
        userId = viewModel.currentUser?.id,
        searchQuery = viewModel.query,
        resultType = resultScope,
        resultReason = trackingId,
        resultName = scope,
        recent = viewModel.query.isEmpty(),
        screen = origin,
        mapId = viewModel.resolveMapId(),
        analyticsHelper = searchEvents
    )
    // Tracking runs on searchEvents.defaultDispatcher, and the caller suspends until it finishes.
    withContext(searchEvents.defaultDispatcher) {
        event.track()
    }
}
