/*
 * Runs the reorder-click event, loads the tags as reorder models on the default dispatcher, then
 * asks the view model to show the reorder screen for its map.
 */
package app.tags

import app.analytics2.TagsEditReorderClicked
import app.reorder.ReorderCategoryModel
import kotlinx.coroutines.withContext

internal class LoadTagsAction(val viewModel: TagsEditViewModel) {

    internal suspend operator fun invoke() {
        val tagEvents = viewModel.tagEvents
        // The event object is the block, run on the events' dispatcher; loading starts only after
        // it finishes.
        withContext(tagEvents.defaultDispatcher, TagsEditReorderClicked(tagEvents))
        @Suppress("UNCHECKED_CAST")
        val tags = withContext(viewModel.defaultDispatcher) { TagListLoader(viewModel, null).invokeSuspend(Unit) as List<ReorderCategoryModel> }
        viewModel.sendAction(ShowReorderCategories(viewModel.mapId, tags))
    }
}
