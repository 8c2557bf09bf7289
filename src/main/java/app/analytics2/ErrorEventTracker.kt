/*
 * Analytics tracker built on AnalyticsTracker2 that holds a caller-supplied coroutine dispatcher.
 */
package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

class ErrorEventTracker(context: Context, val dispatcher: CoroutineDispatcher) :
    AnalyticsTracker2(context, 0)
