/*
 * Holds the theme's text styles by role and weight, from headings h1 to h4 through subtitle, body,
 * link, caption, small, pre-title and tiny. As a data class it compares by value, and copy can
 * replace single styles.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle

data class Typography(
    val h1Bold: TextStyle,
    val h2Bold: TextStyle,
    val h3Bold: TextStyle,
    val h3SemiBold: TextStyle,
    val h4Bold: TextStyle,
    val h4SemiBold: TextStyle,
    val subtitleBold: TextStyle,
    val subtitleSemiBold: TextStyle,
    val subtitleMedium: TextStyle,
    val bodyBold: TextStyle,
    val bodySemiBold: TextStyle,
    val bodyMedium: TextStyle,
    val bodyRegular: TextStyle,
    val linkMedium: TextStyle,
    val captionBold: TextStyle,
    val captionSemiBold: TextStyle,
    val captionMedium: TextStyle,
    val captionRegular: TextStyle,
    val smallLabel: TextStyle,
    val preTitleMedium: TextStyle,
    val smallRegular: TextStyle,
    val tinySemiBold: TextStyle,
    val tinyRegular: TextStyle
)
