package app.focus

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay

class DelayedFocusRequest(
    private val delayMillis: Long,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        // Wait for the next frame so the focus target is attached before requesting focus.
        awaitFrame()
        focusRequester.requestFocus()
        // The keyboard opens only after focus is requested. A null controller skips this step, so
        // focus still moves.
        keyboardController?.show()
    }
}
