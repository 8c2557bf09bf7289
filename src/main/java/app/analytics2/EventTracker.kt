/*
 * An AnalyticsTracker2 built from a context that also holds a coroutine dispatcher.
 */
package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

class EventTracker(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher,
) : AnalyticsTracker2(context, 0)
