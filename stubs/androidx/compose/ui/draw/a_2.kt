package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Stands for Compose's drawBehind under its shortened name: a draws [onDraw] behind the content. */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
}
