package t8

import androidx.compose.ui.Modifier
import components.shimmer
import dagger.internal.Preconditions

/**
 * Stands for Dagger's Preconditions under its obfuscated name: f checks that a provides method
 * returned a value. T, under the same short name in another version, is a shimmer library's
 * modifier: a loading placeholder's pulsing fill.
 */
object b_2 {
    @JvmStatic
    fun <T> f(value: T): T = Preconditions.checkNotNullFromProvides(value)

    @JvmStatic
    fun T(modifier: Modifier): Modifier = modifier.shimmer()
}
