/*
 * Replays a shared composable when Compose recomposes it, using the modifier and change flags
 * saved at construction and picking the composable by kind.
 */
package Yb

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.interop.SharedHelpers
import u0.o_2
import androidx.compose.runtime.updateChangedFlags

/** Recomposes a shared composable with its arguments; kind 0 is [SharedHelpers.placeholderRow]. */
class h_2(private val modifier: Modifier, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Any kind other than 0 draws nothing.
        when (kind) {
            // Setting bit 1 forces this call to recompose instead of skipping.
            0 -> SharedHelpers.placeholderRow(modifier, o_2(composer), updateChangedFlags(changed or 1))
        }
    }
}
