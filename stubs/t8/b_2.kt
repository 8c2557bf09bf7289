package t8

import androidx.compose.ui.Modifier
import components.shimmer

/**
 * T, under a short name of another version, is a shimmer library's modifier: a loading
 * placeholder's pulsing fill.
 */
object b_2 {
    @JvmStatic
    fun T(modifier: Modifier): Modifier = modifier.shimmer()
}
