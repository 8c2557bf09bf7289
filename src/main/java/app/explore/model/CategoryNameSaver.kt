/*
 * Logs a category-deselected event for the given categories' name through categoryEvents, after
 * switching to that tracker's default dispatcher.
 */
package app.explore.model

import app.analytics2.CategoryDeselectedLogger
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.withContext

private suspend fun PinViewModel.saveCategoryName(
    categories: Categories
) = withContext(categoryEvents.defaultDispatcher) {
    CategoryDeselectedLogger(
        categoryName = categories.name,
        tracker = categoryEvents,
    ).log()
}
