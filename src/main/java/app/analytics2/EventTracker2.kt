/*
 * Tracker subclass passing its context and 0 to AnalyticsTracker2.
 */
package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

class EventTracker2 constructor( context: Context,  val defaultDispatcher: CoroutineDispatcher) : AnalyticsTracker2( context, 0)
