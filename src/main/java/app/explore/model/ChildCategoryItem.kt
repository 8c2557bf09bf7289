package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories

/**
 * childCategory also goes to CategoryMapSelector; returnToParent is only carried along.
 */
data class ChildCategory(
    val childCategory: Categories, val returnToParent: Boolean
) : CategoryMapSelector(childCategory)
