/*
 * Holds a child category, passed on to CategoryMapSelector, plus a returnToParent flag.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories

data class ChildCategoryItem(
    val childCategory: Categories, val returnToParent: Boolean
) : CategoryMapSelector(childCategory)
