package s0

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import u0.o_2

/**
 * Stands for Compose Material's IconButton under its shortened name: a shows [content] as a
 * button that runs [onClick], with the served Material 3 IconButton; the modifier and enabled
 * flag keep their defaults where their bits are set in defaults.
 */
object i0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, content: Function2<*, *, *>,
          composer: o_2, changed: Int, defaults: Int) = composer.call {
        IconButton(onClick, if (defaults and 2 == 0 && modifier != null) modifier else Modifier, if (defaults and 4 == 0) enabled else true) {
            (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
    }
}
