package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Same shape as DefaultAnalyticsTracker; context is passed on, not stored here.
 */
class MapAnalyticsTracker(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher,
) : BaseContextReceiver(context, 0)
