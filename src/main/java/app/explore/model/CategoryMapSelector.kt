/*
 * Map state holding a category; pin-card loading checks this type to mark category cards.
 */
package app.explore.model

import app.state.MapState
import com.steps.app.steps.v3.ui.model.categories.Categories

open class CategoryMapSelector(val category: Categories) :
    MapState()
