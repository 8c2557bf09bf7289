/*
 * Holds the search bar text together with the map state it searches in.
 */
package app.explore.model

import app.state.MapState

data class SearchBarModel(val text: String, val searchType: MapState)
