/*
 * Map UI state holding the list of categories to show.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories

data class CategoriesSection(
    val categories: List<Categories>
) : MapUiState()
