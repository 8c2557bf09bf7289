/*
 * Marks loading, then resolves the search against the current map id. Map searches update map
 * state even when an error came back. Otherwise it posts either the error or a result bundle
 * holding the search under SEARCH_OBJECT, and then clears loading.
 */
package app.search

import androidx.core.os.bundleOf
import com.steps.app.steps.v3.ui.model.search.Search

internal suspend fun SearchViewModel.runSearch(searchObject: Search) {
    loadingState.postValue(true)
    val result = resolveSearch(searchObject, resolveMapId())
    when {
        searchObject.isMap() -> updateMapState(result.search.toMap())
        result.error != null -> errorState.postValue(ErrorState(result.error))
        else -> errorState.postValue(ReturnResultState(bundleOf(Pair("SEARCH_OBJECT", searchObject))))
    }
    loadingState.postValue(false)
}
