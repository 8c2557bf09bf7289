/*
 * Reports a category selection to analytics with the category's place in the repository's category
 * list and the given search text. change finds the category by id, works out its position, then
 * sends the event on the analytics dispatcher.
 */
package app.search

import app.analytics2.sendCategorySearchSelectedEvent
import app.util.AppUtils
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.withContext

internal class ChangeCategory(
    private val viewModel: SearchViewModel,
    private val category: Categories,
    private val text: String,
) {
    suspend fun change() {
        val list = viewModel.categoriesRepository.getCategories()
        // Matching is by id only, so if ids repeat, the first matching entry sets the position.
        val index = list?.let { its ->
            its.indexOfFirst { it.id == category.id }
        }
        // Position is one-based, so a category at index 2 reports 3; one missing from the list
        // reports 0.
        val position = AppUtils.intOrZero(index) + 1
        val analytics = viewModel.categoryEvents
        val categoryName = category.name
        withContext(analytics.defaultDispatcher) {
            analytics.sendCategorySearchSelectedEvent(
                categoryName = categoryName,
                placeInList = position,
                searchTerm = text,
            )
        }
    }
}
