/*
 * Writes the tag back into the view model's list on its dispatcher, then reloads.
 */
package app.tags

import kotlinx.coroutines.withContext

suspend fun refreshTags(viewModel: EditCategoryViewModel, item: Tag) {
    withContext(viewModel.dispatcher) {
        updateTagInList(viewModel, item, item)
    }
    viewModel.loadAndSyncTags()
}
