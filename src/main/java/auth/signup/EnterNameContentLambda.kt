/*
 * Composable content as a (Composer, Int) function: index 0 draws EnterNameContent and any other
 * index draws LoginScreenContent2, both with the captured state and onEvent.
 */
package auth.signup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.dispatch2.EnterNameContent
import app.ui.util.LoginScreenContent2

internal class EnterNameContentLambda(
    private val state: LoginScreenState,
    private val onEvent: (LoginEvent) -> Unit,
    private val changed: Int,
    private val index: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = when(index) {
        // Both branches pass the captured changed flags, with the lowest bit set, through
        // Compose's updateChangedFlags.
        0 -> EnterNameContent(state, onEvent, composer, updateChangedFlags(changed or 1))
        else -> LoginScreenContent2(state, onEvent, composer, updateChangedFlags(changed or 1))
    }
}
