package i0

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

/** Stands for Compose foundation's Box statics under their shortened name: a lays out an empty box. */
object o_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, composer: u0.o_2, changed: Int) = composer.call { Box(modifier) }
}
