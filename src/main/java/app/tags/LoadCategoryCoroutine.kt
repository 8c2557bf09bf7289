/*
 * Reads the category name, then sends a TagCategoryBackEvent for it after switching to the tag
 * events' default dispatcher.
 */
package app.tags

import app.analytics2.TagCategoryBackEvent
import kotlinx.coroutines.withContext

suspend fun loadCategory(viewModel: EditCategoryViewModel) {
    val tagEvents = viewModel.tagEvents
    val categoryName = viewModel.category.name
    withContext(tagEvents.defaultDispatcher) { TagCategoryBackEvent(categoryName, tagEvents).send() }
}
