package app.search

import com.steps.app.steps.v3.ui.model.search.Search
import com.steps.app.steps.v3.ui.model.search.SmartSearchWrapper

internal suspend fun SearchViewModel.runSmartSearch(
    selectedSearch: Search?,
    response: SmartSearchWrapper,
    query: String
) {
    // Only records analytics. The name is empty without a selected search, and error is true only
    // for a non-empty error.
    analytics.trackSmartSearchAttempted(
        searchResultType = mapName,
        searchResultName = selectedSearch?.searchName.orEmpty(),
        category = response.categoryName(),
        options = response.listOfNames(),
        query = query,
        error = !response.getError().isNullOrEmpty()
    )
}
