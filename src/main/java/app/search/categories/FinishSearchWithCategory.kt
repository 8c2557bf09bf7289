/*
 * Action carrying the chosen Categories; the fragment pops itself on receiving it.
 */
package app.search.categories

import com.steps.app.steps.v3.ui.model.categories.Categories

data class FinishSearchWithCategory(val categories: Categories) : Action
