/*
 * Adapts one of three composables to the (Composer, Int) lambda shape, passing the shared
 * HostState and event callback, with caseIndex choosing which one is drawn.
 */
package onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui2.BalloonPreferences
import app.util5.AppUtils

class ComposableEventWrapper(
    private val state: HostState,
    private val onEvent: (Any?) -> Unit,
    private val changed: Int,
    private val caseIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the flags captured at construction, with the lowest bit set, and ignores the value
        // passed to invoke.
        val flags = updateChangedFlags(this.changed or 1)
        when (caseIndex) {
            0 -> AppUtils.SignInLayout(state, onEvent, composer, flags)
            1 -> AppUtils.SignInPanel(state, onEvent, composer, flags)
            else -> BalloonPreferences.PlayerScreen(state, onEvent, composer, flags)
        }
    }
}
