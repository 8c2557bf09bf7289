package af

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Stand-in under the shortened name that the code calls for kotlinx.coroutines' flow operators:
 * `g` is distinctUntilChanged (a repeated equal value, as Room re-emits, is passed on once).
 */
object g0_2 {
    @JvmStatic
    fun <T> g(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
