/*
 * A view-model action asking to open a given insight screen with its arguments.
 */
package app.syrarix

data class OpenNewScreenAction(
    val screen: InsightScreen,
    val args: OpenFragmentsInsightArgs
) : SyraRixViewModel.Action() {
    override fun toString(): String = "OpenNewScreen(screen=$screen, args=$args)"
}
