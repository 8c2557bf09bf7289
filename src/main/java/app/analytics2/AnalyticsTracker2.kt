package app.analytics2

import android.content.Context

/**
 * The analytics trackers that send through the shared client of [BaseContextReceiver].
 */
abstract class AnalyticsTracker2(context: Context, flags: Int) : BaseContextReceiver(context, flags)
