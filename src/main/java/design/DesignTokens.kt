package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors
import theme.LocalAppTypography

/** The theme's colours by the roles the profile screens name them. */
class DesignColors(val background: Color, val secondaryText: Color, val divider: Color)

/** The accent colour, for actions and the text cursor. */
class DesignAccents(val primary: Color, val cursor: Color)

/** The theme's text styles by the roles the profile screens name them. */
class DesignTypography(val title: TextStyle, val body: TextStyle, val button: TextStyle, val textButton: TextStyle)

@Composable
fun appColors(): DesignColors = LocalAppColors.current.base.let {
    DesignColors(background = it.surface, secondaryText = it.secondaryText, divider = it.disabledContainer)
}

@Composable
fun accentColors(): DesignAccents =
    Color(LocalAppColors.current.palette.accent.toULong()).let { DesignAccents(primary = it, cursor = it) }

@Composable
fun appTypography(): DesignTypography = LocalAppTypography.current.let {
    DesignTypography(title = it.titleStyle, body = it.body, button = it.button, textButton = it.buttonLabel)
}
