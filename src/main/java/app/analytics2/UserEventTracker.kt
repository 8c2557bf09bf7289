package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Adds only a dispatcher property to AnalyticsTracker2; PendingStepEventSender takes this type.
 */
class UserEventTracker(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0)
