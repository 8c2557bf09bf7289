package ef

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Stands for kotlinx.coroutines' CoroutineDispatcher under its obfuscated name: it hands each
 * dispatch on to the dispatcher it was made from (Xe.T_2's Default and IO).
 */
class e_2(private val delegate: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)
}
