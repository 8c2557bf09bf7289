package X5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import u0.o_2

/**
 * Stands for Compose's foundation layout statics under their shortened name: k lays out an empty
 * box of [modifier] (Spacer), a lays its content out in a Box.
 */
object a_2 {
    @JvmStatic
    fun k(modifier: Modifier, composer: o_2) = composer.call { Spacer(modifier) }

    @Composable
    fun a(content: @Composable () -> Unit) = Box { content() }
}
