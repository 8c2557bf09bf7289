/*
 * A UI event carrying an optional category, with a short string form.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.categories.Categories

data class HomeEvent(val category: Categories?) : UiEvent {
    override fun toString(): String = "Home(category=$category)"
}
