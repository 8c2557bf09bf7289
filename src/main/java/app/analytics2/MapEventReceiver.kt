package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Analytics receiver for step events that holds the default coroutine dispatcher.
 */
class MapEventReceiver(
    context: Context,
    defaultDispatcher: CoroutineDispatcher,
) : BaseContextReceiver(context, 0) {
    /**
     * A public val that is set once at construction and never reassigned.
     */
    val dispatcher: CoroutineDispatcher = defaultDispatcher    // default dispatcher
}
