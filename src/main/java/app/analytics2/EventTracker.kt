package app.analytics2

import android.content.Context
import coroutines.CoroutineContext2

/**
 * Adds defaultDispatcher and passes context on with a fixed second argument of 0.
 */
class EventTracker(
    context: Context,
    val defaultDispatcher: CoroutineContext2,
) : AnalyticsTracker2(context, 0)
