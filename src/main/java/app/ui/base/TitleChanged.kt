/*
 * Action carrying the title as typed, which the view model stores unchanged.
 */
package app.ui.base

data class TitleChanged(val title: String) : CreateMapAction {
    override fun toString(): String = "OnTitleChange(title=$title)"
}
