/*
 * Map UI state for a single chosen search category.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories

data class SearchCategory(
    val category: Categories
) : MapUiState()
