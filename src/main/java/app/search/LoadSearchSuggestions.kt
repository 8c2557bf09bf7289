/*
 * With a null or empty map id, builds the generic suggestions on the default dispatcher and posts
 * them. Otherwise, it loads that map's last searches and passes them to SetResults in a new
 * viewModelScope coroutine.
 */
package app.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun SearchViewModel.loadSearchSuggestions() {
    val mapId = resolveMapId()
    if (mapId.isNullOrEmpty()) {
        val items = withContext(defaultDispatcher) { buildSearchItems() }
        resultsState.postValue(items)
        return
    }
    val lastSearches = searchRepository.loadLastSearches(mapId)
    viewModelScope.launch { SetResults(this@loadSearchSuggestions, lastSearches)() }
}
