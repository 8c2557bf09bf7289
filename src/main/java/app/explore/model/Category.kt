/*
 * Wraps one Categories value so it can be passed along as a CategoryAction.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories

data class Category(val category: Categories): CategoryAction()
