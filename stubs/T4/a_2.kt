package T4

import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import u0.o_2

/**
 * Stands for lifecycle-runtime-compose's collectAsStateWithLifecycle under its shortened name: m
 * collects a state flow as a state while the owner is at least started.
 */
object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> m(flow: StateFlow<T>, owner: LifecycleOwner, composer: o_2, changed: Int, defaults: Int): State<T> {
        var state: State<T>? = null
        composer.call { state = flow.collectAsStateWithLifecycle(lifecycleOwner = owner) }
        return state!!
    }
}
