package app.mapdescription

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.ui.keyboard.KeyboardState

/** Frees the description field's focus once the keyboard is hidden. */
class KeyboardFocusAction(
    val focusRequester: FocusRequester,
    val keyboardState: State<KeyboardState>
) {

    operator fun invoke() {
        if (!keyboardState.value.isVisible()) {
            focusRequester.freeFocus()
        }
    }
}
