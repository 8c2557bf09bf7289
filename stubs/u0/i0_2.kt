package u0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/**
 * Stands for Compose's RecomposeScopeImpl under its shortened name: setting d, the block that
 * recomposes the scope, hands it on to the scope.
 */
class i0_2(private val scope: ScopeUpdateScope) {
    var d: ((Composer, Int) -> Unit)? = null
        set(value) {
            field = value
            if (value != null) scope.updateScope(value)
        }
}
