package O2

import androidx.media3.common.util.Assertions

/**
 * Stands for media3's Assertions under its obfuscated name: i checks a state.
 */
object b_2 {
    @JvmStatic
    fun i(expression: Boolean) = Assertions.checkState(expression)
}
