package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Keeps the dispatcher public; context is only passed to the base constructor.
 */
class DefaultAnalyticsTracker(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher,
) : BaseContextReceiver(context, 0)
