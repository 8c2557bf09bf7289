package C0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import u0.o_2

/** Stands for Compose's composableLambda under its shortened name: b remembers a tracked composable block. */
object i_2 {
    @JvmStatic
    fun b(composer: o_2, key: Int, block: Any): ComposableLambda = composableLambda(composer.c, key, true, block)
}
