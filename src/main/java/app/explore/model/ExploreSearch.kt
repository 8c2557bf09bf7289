/*
 * Map UI state carrying a search plus an optional map id to search by.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.search.Search

data class ExploreSearch(
    val search: Search,
    val searchByMapId: String?
) : MapUiState()
