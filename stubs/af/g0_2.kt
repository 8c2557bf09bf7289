package af

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable

/**
 * Stands for kotlinx.coroutines' flow operators under their obfuscated name: g is cancellable().
 */
object g0_2 {
    @JvmStatic
    fun <T> g(flow: Flow<T>): Flow<T> = flow.cancellable()
}

/** The same operator, called as an extension. */
fun <T> Flow<T>.g(): Flow<T> = g0_2.g(this)
