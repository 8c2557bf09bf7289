package app.screens

import androidx.compose.runtime.Composer
import app.util.AppUtils
import app.mapdescription.EditMapDescriptionState
import u0.o_2

/**
 * Restart block of the edit-map-description screen (case 18): recomposing runs AppUtils.surfaceOverlay
 * again with the same state, dismiss callback and flags.
 */
class ScreenRestartLambda(
    val state: EditMapDescriptionState,
    val onDismiss: Function1<*, *>,
    val changed: Int,
    val caseIndex: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AppUtils.surfaceOverlay(state, onDismiss, o_2(composer), this.changed or 1)
    }
}
