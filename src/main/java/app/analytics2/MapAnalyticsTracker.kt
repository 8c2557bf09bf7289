package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

/**
 * Same shape as DefaultAnalyticsTracker; context is passed on, not stored here.
 */
class MapAnalyticsTracker(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher,
) : BaseContextReceiver(context, 0) {
    /** An event of the map's share rows: [category] names it, [action] and [label] go with it. */
    fun trackEvent(category: String, action: String, label: String) =
        tracker.track(category, JSONObject().put("action", action).put("label", label))
}
