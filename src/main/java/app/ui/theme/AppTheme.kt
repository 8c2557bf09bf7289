package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles and colours that the feedback sheet reads. */
object AppTheme {
    val typography = Typography()
    val colors = Colors()

    class Typography(
        val title: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
        val body: TextStyle = TextStyle(fontSize = 16.sp),
        val caption: TextStyle = TextStyle(fontSize = 12.sp),
    )

    /** fieldBackground lies behind a text field; secondaryText is for hints and counters. */
    class Colors(
        val fieldBackground: Color = Color(0xFFF7F7F7),
        val secondaryText: Color = Color(0xFF8A8A8E),
    )
}
