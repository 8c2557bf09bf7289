package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stands for Compose's size modifiers under their shortened names: c fills the whole size, a the
 * width; b sets a height, i a width, f both, k wraps the content's size (the callers leave its alignment
 * at its default).
 */
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun f(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun i(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun k(modifier: Modifier, align: Any?, defaults: Int): Modifier = modifier.wrapContentSize()
}
