package app.mapedit

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Calls target.requestFocus() after 250 ms; cancelling during the wait skips the call.
 */
suspend fun delayedInvokeCoroutine(target: FocusRequester) {
    delay(250L)
    target.requestFocus()
}
