/*
 * A map UI state that carries a search title, an optional search and an optional error code.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.search.Search

data class SmartSearch(val title: String, val search: Search? = null, val error: Int? = null) : MapUiState()
