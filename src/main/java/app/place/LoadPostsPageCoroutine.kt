/*
 * Fetches one page of posts between adding and removing a loading item. It stores the returned
 * cursor as the next query and hands the posts to addPosts, or shows the error on a generic
 * failure.
 */
package app.place

import com.steps.app.steps.v3.domain.model.ResultWrapper

/**
 * fetches a single page of posts.
 * @param cursor the next page cursor
 */
internal suspend fun loadPostsPage(viewModel: PlaceProfileViewModel, cursor: String?) {
    // A null cursor is sent as an empty string.
    val queryParams = hashMapOf("cursor" to cursor.orEmpty())
    viewModel.addLoadingItem()
    when (val response = viewModel.postRepository.fetchPosts(queryParams)) {
        is ResultWrapper.Success -> {
            viewModel.pendingQuery = response.value?.cursor
            viewModel.addPosts(response.value?.post ?: emptyList(), false)
        }
        is ResultWrapper.GenericError -> {
            viewModel.navigationEvents.value = ShowError(response.error)
        }
    }
    viewModel.removeLoadingItems()
}
