package app.search

import com.steps.app.steps.v3.ui.model.search.Search

internal suspend fun SearchViewModel.trackSearchClick(query: String, userInput: Search, searchResultType: String, typeId: String) {
    // Only records analytics, reporting typeId as the type name.
    analytics.trackSearchClick(
        query = query,
        clickedOn = userInput.clickedOn(),
        searchType = searchResultType,
        typeName = typeId
    )
}
