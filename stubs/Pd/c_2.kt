package Pd

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import u0.o_2

/**
 * Stands for Compose UI's painterResource under its shortened name: E loads a drawable as a
 * painter.
 */
object c_2 {
    @JvmStatic
    fun E(id: Int, composer: o_2): Painter {
        var painter: Painter? = null
        composer.call { painter = painterResource(id) }
        return painter!!
    }
}
