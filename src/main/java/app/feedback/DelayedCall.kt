/*
 * Waits 250 milliseconds in the calling coroutine, then requests focus on the held FocusRequester.
 */
package app.feedback

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedCall(private val callback: FocusRequester) {
    suspend fun start() {
        delay(250)
        callback.requestFocus()
    }
}
