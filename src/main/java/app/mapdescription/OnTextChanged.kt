/*
 * Event carrying the editor's new text; both state fields are derived from it.
 */
package app.mapdescription

data class OnTextChanged(val text: String) : ShareUiEvent
