/*
 * Row wrapping one Categories entry in the category list.
 */
package app.search.categories

import com.steps.app.steps.v3.ui.model.categories.Categories

data class SectionCategory(
    val categories: Categories,
) : SectionItem
