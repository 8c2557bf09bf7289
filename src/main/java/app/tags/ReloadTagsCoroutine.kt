/*
 * Runs deselectTagsCoroutine on the default dispatcher and calls refreshTags only after it has
 * returned.
 */
package app.tags

import kotlinx.coroutines.withContext

class ReloadTagsCoroutine(private val viewModel: TagsEditViewModel) {

    suspend operator fun invoke() {
        withContext(viewModel.defaultDispatcher) { deselectTagsCoroutine(viewModel) }
        viewModel.refreshTags()
    }
}
