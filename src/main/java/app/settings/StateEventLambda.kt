/*
 * Wraps a ScreenContent call with a stored state, event callback and active flag, running it when
 * invoked with a composer.
 */
package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.util.ScreenContent

class StateEventLambda(
    val state: State,
    val onEvent: (SettingsAction?) -> Unit,
    val isActive: Boolean,
    val `$changed`: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * p2 is ignored. The flags passed on are the stored $changed with bit 1 set.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        return ScreenContent(
            state = state, onEvent = onEvent, isActive = isActive,
                    p1,
                    updateChangedFlags(
                `$changed`.or(1)
            )
        )
    }
}
