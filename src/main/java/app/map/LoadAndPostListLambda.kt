/*
 * Filters the selected tags to one category on the default dispatcher, then posts them with the
 * query and the category's name and id as an EditCategory event.
 */
package app.map

import kotlinx.coroutines.withContext

class LoadAndPostListLambda(
    private val viewModel: TagsViewModel,
    private val query: String,
    private val filter: JourneyTagCategory
) {
    suspend operator fun invoke() {
        val filteredList = withContext(viewModel.defaultDispatcher) {
            FilterNamedItemsLambda(viewModel, filter)()
        }
        viewModel.eventChannel.value = EditCategory(
            query,
            filter.name,
            filter.id,
            filteredList
        )
    }
}
