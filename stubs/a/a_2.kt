package a

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * Stands for Compose's window-insets modifiers under their shortened name: v keeps clear of the
 * system bars.
 * i is Hilt's state check (its Preconditions.checkState).
 */
object a_2 {
    @JvmStatic
    fun v(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    @JvmStatic
    fun i(expression: Boolean, message: String) = dagger.hilt.internal.Preconditions.checkState(expression, message)
}
