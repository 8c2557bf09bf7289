/*
 * Defines the app's text styles as one immutable value, supplied through a static composition
 * local, so composables read them as LocalAppTypography.current. Every style sets only a font size
 * and weight. The button and buttonLabel styles hold equal values but are separate fields, so
 * changing one leaves the other as it is.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles, as the composables read them from [LocalAppTypography]. */
data class AppTypography(
    val body: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val button: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    val headlineStyle: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    val titleStyle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    val subtitleStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val captionStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val buttonLabel: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    val label: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val fieldTitle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
    val fieldText: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
)

/**
 * Without a provider, composables get the default AppTypography. Because the local is static,
 * providing a new value recomposes the whole provided subtree, not just the readers.
 */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
