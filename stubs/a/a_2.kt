package a

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * Stands for Compose's window-insets modifiers under their shortened name: v keeps clear of the
 * system bars.
 * i is Hilt's state check (its Preconditions.checkState).
 * Stands for Compose's window-insets modifiers and fragment-ktx's result listener under their
 * shortened name: v keeps clear of the system bars, x listens for a fragment result by its key.
 */
object a_2 {
    @JvmStatic
    fun v(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
