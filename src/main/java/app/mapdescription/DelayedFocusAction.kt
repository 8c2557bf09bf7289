/*
 * Suspends for 250 ms, then requests focus through the given FocusRequester; it must run in a
 * coroutine.
 */
package app.mapdescription

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedFocusAction(
    val focusRequester: FocusRequester) {

    suspend operator fun invoke() {
        delay(250)
        focusRequester.requestFocus()
    }
}
