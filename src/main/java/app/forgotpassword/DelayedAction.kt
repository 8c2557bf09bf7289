/*
 * Suspends for 250 milliseconds, then asks the wrapped Compose focus requester to take focus.
 */
package app.forgotpassword

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly before triggering the target.
class DelayedAction(private val callback: FocusRequester): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(250)
        callback.requestFocus()
    }
}
