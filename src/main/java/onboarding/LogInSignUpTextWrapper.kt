/*
 * Adapts AppUtils.ConfirmationDialog to the (Composer, Int) lambda shape, forwarding the captured
 * click callback, theme and timeout.
 */
package onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util5.AppUtils
import app.theme.Theme

class LogInSignUpTextWrapper(
    private val onLogInClick: () -> Unit,
    private val theme: Theme,
    private val timeout: Long,
    private val changed: Int,
    private val extra: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags come from construction with the lowest bit set, and extra is passed
        // through unchanged.
        AppUtils.ConfirmationDialog(onLogInClick, theme, timeout, composer, updateChangedFlags(this.changed or 1), extra)
    }
}
