/**
 * Stands for the statics of Compose's Color (androidx.compose.ui.graphics.Color) under their
 * shortened names: c is equality of two packed colors, i their text form, h the class's
 * stability flag.
 */
@file:JvmName("q_2")

package N0

import androidx.compose.ui.graphics.Color

@JvmField
val h: Int = 0

fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

fun i(value: Long): String = Color(value.toULong()).toString()
