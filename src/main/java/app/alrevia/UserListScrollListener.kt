/*
 * Loads the next page of users when ScrollState calls loadMore, and hides the keyboard first.
 * Paging goes through the shared view model: the request carries the screen mode and the stored
 * cursor. LOADING is set before the load starts.
 */
package app.alrevia

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ScrollState
import app.ui.util.hideKeyboard
import kotlinx.coroutines.launch

class UserListScrollListener(
    private val recyclerView: RecyclerView,
    private val fragment: UserListFragment,
    linearLayoutManager: LinearLayoutManager
) : ScrollState(linearLayoutManager) {
    override fun loadMore(dy: Int) {
        recyclerView.hideKeyboard()
        val viewModel = fragment.viewModel
        // Request the next page only while there is a cursor and more users remain
        if (viewModel.pageInfo.cursor != null) {
            // Example: with 20 users loaded and a total of 45, a request is sent; with 45 of 45
            // loaded, none is sent.
            if (viewModel.currentUsers().size < viewModel.pageInfo.total) {
                val request = UserListRequest(viewModel.args, cursor = viewModel.pageInfo.cursor)
                viewModel.setLoadState(LoadState.LOADING)
                viewModel.viewModelScope.launch {
                    viewModel.loadNextPage(request)
                }
            }
        }
    }
}
