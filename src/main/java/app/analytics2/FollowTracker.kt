package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Adds only a dispatcher property to AnalyticsTracker2; the events that take this type send
 * through its client.
 */
class FollowTracker(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0)
