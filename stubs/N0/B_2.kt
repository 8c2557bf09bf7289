package N0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Stands for Compose's RectangleShape under its shortened name: a is the shape. */
object B_2 {
    @JvmField
    val a: Shape = RectangleShape
}
