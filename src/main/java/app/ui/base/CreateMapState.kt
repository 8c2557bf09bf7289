/*
 * Screen state: the typed title, whether create is enabled, and whether loading shows.
 */
package app.ui.base

data class CreateMapState(
    val isButtonEnabled: Boolean,
    val showLoading: Boolean,
    val title: String
) {
    override fun toString(): String =
        "State(isButtonEnabled=$isButtonEnabled, showLoading=$showLoading, title=$title)"
}
