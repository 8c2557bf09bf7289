/*
 * Sends a smart-search-attempted event on the analytics dispatcher. The event carries the selected
 * search's name or an empty string, and the response's category and place names. It also records
 * how the search was triggered, whether the response had a non-empty error, and the map id or an
 * empty string.
 */
package app.search

import app.analytics2.SmartSearchAttemptedEvent
import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.model.search.SmartSearchWrapper
import kotlinx.coroutines.withContext

internal suspend fun SearchViewModel.runSmartSearch(
    selectedSearch: Search?,
    response: SmartSearchWrapper,
    how: String
) {
    withContext(searchEvents.defaultDispatcher) {
        SmartSearchAttemptedEvent(
            query = query,
            smartSearchLocation = selectedSearch?.searchName.orEmpty(),
            smartSearchCategory = response.categoryName(),
            smartSearchPlaces = response.listOfNames(),
            how = how,
            receivedError = !response.error.isNullOrEmpty(),
            mapId = resolveMapId().orEmpty(),
            analytics = searchEvents,
        ).send()
    }
}
