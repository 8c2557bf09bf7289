/*
 * Logs the tags-edit click on the analytics dispatcher and then counts the distinct tag
 * categories. More than one category sends MapResultMultiple.
 */
package app.tags

import app.analytics2.TagsEditClicked
import kotlinx.coroutines.withContext

class SyncTagsCoroutine(private val viewModel: TagsEditViewModel) {

    suspend operator fun invoke() {
        withContext(viewModel.tagEvents.defaultDispatcher) { TagsEditClicked(viewModel.tagEvents)() }
        val count = withContext(viewModel.defaultDispatcher) { CountCategoriesCoroutine(viewModel)() }
        // A count of one, or zero when there are no tags, falls through to MapResultContinuation.
        if (count > 1) {
            viewModel.sendAction(MapResultMultiple)
        } else {
            viewModel.sendAction(MapResultContinuation)
        }
    }
}
