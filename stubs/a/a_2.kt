package a

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Stands for Compose's window-insets modifiers under their shortened name: v keeps clear of the system bars. */
object a_2 {
    @JvmStatic
    fun v(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
