package app.ui.keyboard

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/** Whether the soft keyboard is shown. */
class KeyboardState(private val visible: Boolean) {
    fun isVisible(): Boolean = visible
}

/** The keyboard's state, updated whenever the window's IME inset changes. */
@Composable
fun rememberKeyboardState(): State<KeyboardState> =
    rememberUpdatedState(KeyboardState(WindowInsets.ime.getBottom(LocalDensity.current) > 0))
