/*
 * Map event carrying the current search category, which may be null.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories

data class ShowListFragment(val currentSearchCategory: Categories?) : MapEvent()
