package T4

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import u0.o_2

/**
 * Stands for androidx.core's bundleOf under its shortened name: i builds a Bundle from key-value pairs.
 * Also lifecycle-runtime-compose's collectAsStateWithLifecycle: m collects a state flow as a state
 * while the owner is at least started.
 */
object a_2 {
    @JvmStatic
    fun i(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> m(flow: StateFlow<T>, owner: LifecycleOwner, composer: o_2, changed: Int, defaults: Int): State<T> {
        var state: State<T>? = null
        composer.call { state = flow.collectAsStateWithLifecycle(lifecycleOwner = owner) }
        return state!!
    }
}
