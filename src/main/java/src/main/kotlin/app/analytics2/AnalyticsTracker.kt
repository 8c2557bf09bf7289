package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Event classes read tracker from this instance through their analytics parameter.
 */
class AnalyticsTracker(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher,
): BaseContextReceiver(context, 0) {

}
