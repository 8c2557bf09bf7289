package controls

import androidx.compose.material3.Switch
import u0.o_2

/** The app's toggles, as the compiled screens call them. */
object Toggles {
    /** A switch showing [isChecked] that hands each change to [onToggle]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun toggleRow(isChecked: Boolean, onToggle: (Any?) -> Unit, composer: o_2, changed: Int) =
        composer.call { Switch(isChecked, onToggle) }
}
