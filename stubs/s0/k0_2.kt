package s0

import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import u0.o_2

/** Stands for Compose Material's Icon under its shortened name: a draws [painter] tinted with a packed colour, with the served Material 3 Icon. */
object k0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: o_2, changed: Int, defaults: Int) =
        composer.call { Icon(painter, contentDescription, modifier, Color(tint.toULong())) }
}
