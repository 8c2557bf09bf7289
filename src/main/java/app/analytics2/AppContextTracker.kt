package app.analytics2

import android.content.Context

/**
 * A tracker with the application context only; the events that take this type send through its
 * client.
 */
class AppContextTracker(context: Context) : AnalyticsTracker2(context, 0)
