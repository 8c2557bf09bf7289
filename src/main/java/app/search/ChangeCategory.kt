package app.search

import app.analytics2.SendCategorySearchSelectedEvent
import app.util.AppUtils
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.withContext

class ChangeCategory(
    private val viewModel: SearchViewModel,
    private val category: Categories,
    private val source: String,
) {
    suspend operator fun invoke() {
        val list = viewModel.categories.value
        val index = list?.let { its ->
            its.indexOfFirst { it.id == category.id }
        }
        // Position is one-based, so a category at index 2 reports 3. The index is null when no
        // category list is loaded.
        val position = AppUtils.intOrZero(index) + 1
        val analytics = viewModel.categoryAnalytics
        val categoryName = category.name
        withContext(analytics.defaultDispatcher) {
            SendCategorySearchSelectedEvent(
                categoryName = categoryName,
                position = position,
                source = source,
                analytics = analytics,
            ).invoke()
        }
    }
}
