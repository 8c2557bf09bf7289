/*
 * Toggles the given tag on the default dispatcher, waits for it, then refreshes the view model's
 * tags.
 */
package app.tags

import kotlinx.coroutines.withContext

internal class RefreshTagsAction(
    val viewModel: TagsEditViewModel,
    val tagId: TagItem
) {

    internal suspend operator fun invoke() {
        withContext(viewModel.defaultDispatcher) { ToggleTagAction(viewModel, tagId)() }
        viewModel.refreshTags()
    }
}
