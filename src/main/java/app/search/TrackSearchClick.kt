package app.search

import app.analytics2.SearchClickEvent
import com.steps.app.steps.v3.ui.model.search.Search
import kotlinx.coroutines.withContext

internal suspend fun SearchViewModel.trackSearchClick(query: String, mapId: String?, mapName: String?, userInput: Search) {
    // Only records analytics, reporting the result type as what was clicked on.
    withContext(searchEvents.defaultDispatcher) {
        SearchClickEvent(query, userInput.resultType ?: "Category", mapId, mapName, searchEvents).track()
    }
}
