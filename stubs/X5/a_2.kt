package X5

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import u0.o_2

/** Stands for Compose's Spacer under its shortened name: k lays out an empty box of [modifier]. */
object a_2 {
    @JvmStatic
    fun k(modifier: Modifier, composer: o_2) = composer.call { Spacer(modifier) }
}
