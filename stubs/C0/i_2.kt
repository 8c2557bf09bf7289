package C0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import u0.o_2

/** Stands for Compose's composableLambda under its shortened name: b remembers a tracked composable block. */
object i_2 {
    @JvmStatic
    fun b(composer: o_2, key: Int, block: Any): h_2 = h_2(composableLambda(composer.c, key, true, block))
}

/** A tracked composable block (Compose's ComposableLambda) that also runs on the shortened composer [o_2]. */
class h_2(private val lambda: ComposableLambda) : ComposableLambda by lambda {
    operator fun invoke(composer: o_2, changed: Int): Any? = lambda.invoke(composer.c, changed)
}
