/**
 * Stands for the statics of Compose's Dp (androidx.compose.ui.unit.Dp) under their shortened
 * names: a is equality of two dp values, b their text form.
 */
@file:JvmName("e_2")

package w1

import androidx.compose.ui.unit.Dp

fun a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

fun b(value: Float): String = Dp(value).toString()
