package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories

/**
 * An entry of the explore slider's category row (ExploreAdapter's category mode): a category, the
 * row's end action (CategoryAction) or a placeholder while the categories load (LoadingItem).
 */
sealed class ExploreCategory

/** One category of the row. */
data class CategoryItem(val category: Categories) : ExploreCategory()
