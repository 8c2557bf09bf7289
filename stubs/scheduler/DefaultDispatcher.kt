package scheduler

import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Stands for kotlinx.coroutines' CoroutineDispatcher under the name the map screen's base gives
 * it: it hands each dispatch on to the dispatcher it was made from (async.Dispatchers' Default and IO).
 */
class DefaultDispatcher(private val delegate: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)
}
