package explore

import com.steps.app.steps.v3.ui.model.categories.Categories

/**
 * Told of a tapped category of a category row (CategoryAdapter, the search list's sections);
 * [fromWhat] names the list it was tapped in, empty where the row does not say.
 */
interface CategoriesCallback {
    fun onCategoryClick(category: Categories, fromWhat: String = "")
}
