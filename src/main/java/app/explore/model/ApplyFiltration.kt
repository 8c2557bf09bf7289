/*
 * Carries an optional category, null when none, as a CategoryInfo value.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories

data class ApplyFiltration(
    val category: Categories?
) : CategoryInfo()
