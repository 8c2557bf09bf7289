package app.analytics2

import analytics.AnalyticsClient
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Base of the app's analytics trackers: holds the app's analytics client, which the event
 * classes read under each of these names.
 */
abstract class BaseContextReceiver(context: Context, flags: Int = 0) {
    @JvmField
    val client: AnalyticsClient = AnalyticsClient.getInstance(context)

    @JvmField
    val analyticsClient: AnalyticsClient = client

    @JvmField
    val secondary: AnalyticsClient = client

    @JvmField
    val tracker: AnalyticsClient = client

    @JvmField
    val mixpanelClient: AnalyticsClient = client

    /** Firebase Analytics, which some events log to beside the client. */
    @JvmField
    val primary: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** Sends the queued events now. */
    fun flushAnalytics() = client.mixpanel.flush()
}
