package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's shared sizes, as the composables read them from [LocalAppDimens]. */
data class AppDimens(
    val cornerRadius: Dp = 12.dp,
)

val LocalAppDimens = staticCompositionLocalOf { AppDimens() }
