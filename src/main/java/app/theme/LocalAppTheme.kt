package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The option screens' theme, as their compiled composables read it: colours as packed values. */
class AppTheme(
    val colors: AppThemeColors = AppThemeColors(),
    val surfaces: AppThemeSurfaces = AppThemeSurfaces(),
)

/**
 * accent fills the enabled action (brandColor); sheetBackground lies under a bottom sheet, handle
 * is its drag handle, searchBackground lies behind a search bar.
 */
class AppThemeColors(
    val accent: Long = Color(0xFF2F6BFF).value.toLong(),
    val sheetBackground: Long = Color.White.value.toLong(),
    val handle: Long = Color(0xFFD9D9D9).value.toLong(),
    val searchBackground: Long = Color(0xFFF7F7F7).value.toLong(),
)

/** background lies under the whole screen. */
class AppThemeSurfaces(val background: Long = Color.White.value.toLong())

val LocalAppTheme = staticCompositionLocalOf { AppTheme() }
