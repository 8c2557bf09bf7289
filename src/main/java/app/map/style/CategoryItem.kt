/*
 * One row of the category list: the category plus its selected and popular-badge flags, compared
 * by data-class equality when lists are diffed.
 */
package app.map.style

import com.steps.app.steps.v3.ui.model.categories.Categories

data class CategoryItem constructor(
    val isSelected: Boolean,
    val showPopularBadge: Boolean,
    val category: Categories
) {
    override fun toString(): String =
        "CategoryOnboarding(isSelected=$isSelected, showPopularBadge=$showPopularBadge, category=$category)"
}
