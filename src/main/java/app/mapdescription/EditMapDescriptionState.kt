/*
 * Immutable editor state: whether saving is allowed, plus the current text.
 */
package app.mapdescription

data class EditMapDescriptionState(
    val isSaveEnabled: Boolean,
    val text: String
) {
    override fun toString(): String = "State(isSaveEnabled=$isSaveEnabled, text=$text)"
}
