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
    // returnResult is true only for an empty query, and draftId carries the query text. The event
    // is built on the caller's context and processed on the events dispatcher.
    val event = SearchResultClickEvent(
        userType = viewModel.currentUser()?.userGeneralStatus,
        userId = viewModel.currentUser()?.id,
        draftId = viewModel.query,
        source = resultScope,
        trackingId = trackingId,
        scope = scope,
        origin = origin,
        returnResult = viewModel.query.isEmpty(),
        mapId = viewModel.resolveMapId()
    )
    withContext(searchEvents.defaultDispatcher) {
        searchEvents.process(event)
    }
}
