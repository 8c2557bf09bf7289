package V0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import display.DisplayState
import u0.o_2

/**
 * Stands for Compose's window-insets and clip helpers under their shortened name: I tells, as a
 * state, whether the window shows at its full height (the soft keyboard hidden); r clips to a shape.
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

    @JvmStatic
    fun r(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
