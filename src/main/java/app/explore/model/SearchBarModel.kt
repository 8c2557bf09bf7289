package app.explore.model

import app.search.CursorUtil

/**
 * Holds the search bar text together with its CursorUtil search type.
 */
data class SearchBarModel(val text: String, val searchType: CursorUtil)
