package N0

import androidx.compose.ui.graphics.Color

/**
 * Stands for the statics of Compose's Color (androidx.compose.ui.graphics.Color) under their
 * shortened names: b is a packed color with another alpha, c is equality of two packed colors,
 * i their text form, h the class's stability flag.
 */
object q_2 {
    @JvmField
    val h: Int = 0

    @JvmStatic
    fun b(value: Long, alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun i(value: Long): String = Color(value.toULong()).toString()
}
