package app.tags

import app.analytics2.TagsEditReorderClicked
import kotlinx.coroutines.withContext

internal class LoadTagsAction(val viewModel: TagsEditViewModel) {

    internal suspend operator fun invoke() {
        val tagEvents = viewModel.tagEvents
        // The reorder event runs first on the events dispatcher; tags load only after it returns.
        withContext(tagEvents.defaultDispatcher, TagsEditReorderClicked(tagEvents))
        val tags = withContext(viewModel.defaultDispatcher, TagListLoader(viewModel))
        viewModel.sendAction(ShowReorderCategories(viewModel.mapId, tags))
    }
}
