package V0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import display.DisplayState
import u0.o_2

/**
 * Stands for Compose's window-insets helpers under their shortened name: I tells, as a state,
 * whether the window shows at its full height (the soft keyboard hidden).
 */
object c_2 {
    @JvmStatic
    fun I(composer: o_2): Holder {
        var state: State<DisplayState>? = null
        composer.call {
            state = rememberUpdatedState(DisplayState(WindowInsets.ime.getBottom(LocalDensity.current) == 0))
        }
        return Holder(state!!)
    }

    /** The state as the callers read it, by getValue(). */
    class Holder(private val state: State<DisplayState>) {
        fun getValue(): DisplayState = state.value
    }
}
