/*
 * Adapts the platform back callback to several target kinds: on each back invocation, target is
 * cast by the type code and its back handler, lambda, sheet dismissal or run method is called.
 */
package app.backcallback

import android.window.OnBackInvokedCallback
import dialogs.DismissibleSheet

/** Forwards back invocations to [target], handled according to [type]. */
class BackCallbackAdapter(
    val target: Any?,
    val type: Int
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        // Any type outside 0 to 2 falls to the Runnable branch, and a target of the wrong kind
        // throws ClassCastException here.
        when (type) {
            TYPE_BACK_TARGET ->
                (target as BackTarget).onBack()

            TYPE_LAMBDA ->
                (target as () -> Unit).invoke()

            TYPE_BOTTOM_SHEET ->
                (target as DismissibleSheet).dismiss()

            else ->
                (target as Runnable).run()
        }
    }

    companion object {
        private const val TYPE_BACK_TARGET = 0
        private const val TYPE_LAMBDA = 1
        private const val TYPE_BOTTOM_SHEET = 2
    }
}
