package o0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

/** Stands for Compose foundation's round shapes under their shortened name: a is the circle. */
object f_2 {
    @JvmField
    val a: Shape = CircleShape
}
