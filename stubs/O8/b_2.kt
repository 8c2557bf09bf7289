package O8

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Stands for Compose's Brush statics under their shortened name: h is a horizontal gradient. */
object b_2 {
    @JvmStatic
    fun h(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
