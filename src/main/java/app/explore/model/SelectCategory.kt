/*
 * Logs an analytics event when a category is selected. It reports the category's 1-based place in
 * the given list, whether it is a subcategory, and where the selection came from. It always
 * reports the selection as made on the home screen.
 */
package app.explore.model

import app.analytics2.sendCategorySelectedEvent
import app.util.intOrZero
import com.steps.app.steps.v3.ui.model.categories.Categories
import kotlinx.coroutines.withContext

class SelectCategory(
    private val list: List<Categories>?,
    private val categories: Categories,
    private val viewModel: PinViewModel,
    private val fromWhere: String
) {
    suspend operator fun invoke() {
        with(viewModel.categoryEvents) {
            withContext(defaultDispatcher) {
                // The match is by id, and the +1 makes the place 1-based. A match at index 0
                // reports place 1, and no match gives -1 + 1 = 0.
                val selectedIndex = list?.indexOfFirst { it.id == categories.id }.intOrZero() + 1
                // Any non-empty parentCategoryId marks the category as a subcategory.
                sendCategorySelectedEvent(
                    categoryName = categories.name,
                    placeInList = selectedIndex,
                    isSubcategory = !categories.parentCategoryId.isNullOrEmpty(),
                    fromWhere = fromWhere,
                    notOnHomeScreen = false,
                )
            }
        }
    }
}
