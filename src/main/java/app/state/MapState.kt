package app.state

import app.explore.model.CategoryMapSelector
import com.steps.app.steps.v3.ui.model.categories.Categories

/**
 * What the home map shows: nothing yet (EmptyState), a reload over an earlier state
 * (PreviousAction), a search result (RegularSearchAction) or a category (CategoryMapSelector).
 */
abstract class MapState {
    /** The category on the map, or null when the state is not a category's. */
    fun selectedCategory(): Categories? = (this as? CategoryMapSelector)?.category
}
