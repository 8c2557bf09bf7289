/*
 * Gathers the ids of every selected tag and the current category name from the view model, then
 * runs a TagCategoryAddDoneEvent built from them as the block of withContext on the tag events'
 * default dispatcher.
 */
package app.tags

import app.analytics2.TagCategoryAddDoneEvent
import kotlinx.coroutines.withContext

suspend fun collectSelectedTags(viewModel: EditCategoryViewModel) {
    val selectedTags = viewModel.tags
        .filter { it.model.isSelected }
        .map { it.model.id }
    val categoryName = viewModel.category.name
    val tagEvents = viewModel.tagEvents
    withContext(
        tagEvents.defaultDispatcher,
        TagCategoryAddDoneEvent(null, categoryName, selectedTags, tagEvents)
    )
}
