/*
 * Turns a debounced search query into a search request. It sets LOADING first, then starts the
 * load in viewModelScope without waiting for it.
 */
package app.alrevia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SearchQueryCollector(private val fragment: UserListFragment) {
    suspend fun collect(query: CharSequence?) {
        // A null query is dropped, but an empty one still starts a search.
        if (query == null)
            return

        val viewModel = fragment.viewModel
        val request = UserListRequest(viewModel.args, query = query.toString())
        viewModel.setLoadState(LoadState.LOADING)
        viewModel.viewModelScope.launch {
            viewModel.loadSearchResults(request)
        }
    }
}
