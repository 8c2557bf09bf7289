/*
 * Builds a TagReordered event with the view model's tracker on that tracker's default dispatcher.
 */
package app.tags

import app.analytics2.TagReordered
import kotlinx.coroutines.withContext

suspend fun tagsRefreshCoroutine(viewModel: EditCategoryViewModel) {
    with(viewModel) {
        withContext(tagEvents.defaultDispatcher) {
            TagReordered(tagEvents)
        }
    }
}
