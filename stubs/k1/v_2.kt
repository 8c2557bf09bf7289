package k1

import androidx.compose.ui.text.TextRange

/**
 * Stands for the statics of Compose's TextRange under their shortened names, on its packed form
 * (start in the high 32 bits, end in the low): e is its min, d its max and c its length.
 */
object v_2 {
    private fun unpack(range: Long): TextRange = TextRange((range shr 32).toInt(), range.toInt())

    @JvmStatic
    fun e(range: Long): Int = unpack(range).min

    @JvmStatic
    fun d(range: Long): Int = unpack(range).max

    @JvmStatic
    fun c(range: Long): Int = unpack(range).length
}
