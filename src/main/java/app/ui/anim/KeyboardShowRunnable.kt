/*
 * Shows the soft keyboard for a view when run, choosing the show flag by flags.
 */
package app.ui.anim

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardShowRunnable(
    private val view: View,
    private val flags: Int
) : Runnable {
    override fun run() {
        // Call the input method manager to show the keyboard.
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        when (flags) {
            // SHOW_IMPLICIT marks the request as not user-initiated, so the system may dismiss it
            // more readily.
            0 -> inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            else -> inputMethodManager.showSoftInput(view, 0)
        }
    }
}
