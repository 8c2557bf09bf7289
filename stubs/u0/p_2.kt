package u0

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Updater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Stands for the slot-table statics of Compose's runtime under their shortened name (internal to
 * the runtime): m tells whether the group at an address of the groups of a [z0_2] is a node.
 * Also the runtime's composable statics: G reports an applier of the wrong kind, S sets a value
 * on the node being composed (Updater.set), f launches an effect keyed on a value (LaunchedEffect),
 * v collects a state flow as a state.
 */
object p_2 {
    @JvmStatic
    fun m(groups: IntArray, address: Int): Boolean = groups[address * z0_2.GROUP_SIZE] != 0

    @JvmStatic
    fun <T> v(flow: StateFlow<T>, composer: o_2): State<T> {
        var state: State<T>? = null
        composer.call { state = flow.collectAsState() }
        return state!!
    }

    @JvmStatic
    fun G(): Nothing = error("Invalid applier")

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun S(value: Any?, block: Function2<*, *, *>, composer: o_2) =
        Updater<Any?>(composer.c).set(value, block as Any?.(Any?) -> Unit)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(key: Any?, block: Function2<*, *, *>, composer: o_2) =
        composer.call { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}
