/*
 * Groups four gradient color lists, one per named use, for ThemeColors.
 */
package app.theme2

data class GradientColors(
    val porange: List<Int>,
    val highlighted: List<Int>,
    val videoOverlay: List<Int>,
    val shimmer: List<Int>
)
