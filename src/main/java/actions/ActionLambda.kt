package actions

/**
 * A top bar's tap: hands [onEvent] the event [kind] names, 7 the navigation (back) and 8 the
 * trailing action (done), as the option screen's handler takes them.
 */
class ActionLambda(private val kind: Int, private val onEvent: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = onEvent(if (kind == 7) Back else Done)

    /** The navigation tap. */
    object Back

    /** The trailing action's tap. */
    object Done
}
