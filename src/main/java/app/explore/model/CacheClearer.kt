/*
 * Builds a ViewMoreCategoriesLogger from categoryEvents on that tracker's default dispatcher and
 * returns it.
 */
package app.explore.model

import kotlinx.coroutines.withContext

private suspend fun PinViewModel.clearCache() = withContext(categoryEvents.defaultDispatcher) {
    ViewMoreCategoriesLogger(
        categoryEvents = categoryEvents,
    )
}
