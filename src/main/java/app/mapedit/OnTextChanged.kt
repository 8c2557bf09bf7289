/*
 * Editor text event; the view model recomputes isSaveEnabled from this text.
 */
package app.mapedit

data class OnTextChanged(val text: String) : ScreenUiEvent
