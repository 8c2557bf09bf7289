/*
 * Invokes an optional callback; flags 0, 1 and 6 skip a null one, while other flags throw on null.
 */
package app.ui.anim

internal class CallbackInvoker(
    private val function: (() -> Unit)?,
    private val flags: Int
) : () -> Unit {
    override fun invoke() {
        when (flags) {
            // These variants tolerate a missing callback.
            0, 1, 6 -> function?.invoke()
            else -> function!!.invoke()
        }
    }
}
