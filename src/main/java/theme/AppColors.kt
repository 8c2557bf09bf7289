package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colours, by group, as the composables read them from [LocalAppColors]. */
data class AppColors(
    val base: BaseColors = BaseColors(),
    val accent: AccentColors = AccentColors(),
    val gradient: GradientColors = GradientColors(),
    val palette: PaletteColors = PaletteColors(),
    val status: StatusColors = StatusColors(),
    val grayscale: GrayscaleColors = GrayscaleColors(),
    val background: BackgroundColors = BackgroundColors(),
)

data class BaseColors(
    val surface: Color = Color(0xFFFFFFFF),
    val secondaryText: Color = Color(0xFF6F6F6F),
    val disabledContainer: Color = Color(0xFFE0E0E0),
    val disabledContent: Color = Color(0xFF9E9E9E),
)

data class AccentColors(
    val highlight: Color = Color(0xFFFFF1E6),
)

data class GradientColors(
    val colors: List<Color> = listOf(Color(0xFFFF8A3D), Color(0xFFFF5A5F)),
)

/**
 * Packed colours: accent marks the enabled action, content the icons on the surface; primary is the
 * colour of a button's label.
 */
data class PaletteColors(
    val accent: Long = Color(0xFF2F6BFF).value.toLong(),
    val content: Long = Color(0xFF1C1C1C).value.toLong(),
    val primary: Color = Color(0xFF2F6BFF),
)

/** background lies behind a text field. */
data class GrayscaleColors(
    val background: Color = Color(0xFFF2F2F2),
)

/** Packed colours of states: error for messages that something went wrong. */
data class StatusColors(
    val error: Long = Color(0xFFD32F2F).value.toLong(),
)

val LocalAppColors = staticCompositionLocalOf { AppColors() }

/** Fills behind controls: button behind a filled button's label. */
data class BackgroundColors(
    val button: Color = Color(0xFFFFF1E6),
)
