package app.analytics2

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passes the context with a fixed 0 to BaseContextReceiver; the dispatcher is injected alongside.
 */
class DispatchingReceiver @Inject constructor(
    context: android.content.Context,
    private val defaultDispatcher: CoroutineDispatcher
) : BaseContextReceiver(context, 0) {
}
