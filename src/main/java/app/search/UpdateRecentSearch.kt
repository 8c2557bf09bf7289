/*
 * Updates a recent search in the repository, passing remove as saveToMap. When remove is false, it
 * first drops the first shown SearchItem with the same id. If no SearchItem remains, the list is
 * replaced by a single MessageItem.
 */
package app.search

import app.explore.model.ExploreSearch as SearchItem
import app.explore.model.Title as MessageItem
import com.steps.app.steps.v3.ui.model.search.Search
import java.util.ArrayList

class UpdateRecentSearch(
    private val viewModel: SearchViewModel,
    private val remove: Boolean,
    private val search: Search,
) {
    suspend operator fun invoke() {
        if (!remove) {
            val searchId = search.id
            // The list is copied, so resultsState receives a new list object rather than an edited
            // one.
            val results = ArrayList(viewModel.resultsState.value.orEmpty())
            val index = run {
                var found = -1
                for ((i, item) in results.withIndex()) {
                    if (item is SearchItem && item.search.id == searchId) {
                        found = i
                        break
                    }
                }
                found
            }
            if (index >= 0) {
                results.removeAt(index = index)
            }
            // notFound is true while any SearchItem is left. Removing the last of two keeps the
            // list, and removing the only one swaps in the message.
            val notFound = results.any { it is SearchItem }
            if (!notFound) {
                results.clear()
                results.add(MessageItem(2131886786, 2, false, true))
            }
            viewModel.resultsState.value = results
        }
        val rmSearch = viewModel.searchRepository
        val mapId = viewModel.resolveMapId()
        rmSearch.updateSearch(
            search = search,
            saveToMap = remove,
            mapId = mapId
        )
    }
}
