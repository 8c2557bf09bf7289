/*
 * The editor's current text and whether Save may be pressed.
 */
package app.mapedit

data class State(val isSaveEnabled: Boolean, val text: String)
