package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Event classes read tracker from this instance through their analytics parameter.
 */
class AnalyticsTracker(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher,
): BaseContextReceiver(context, 0) {

    /** Reports a tap on the recent place at [recentRank] (1-based), on the tracker's dispatcher. */
    suspend fun trackRecentPlaceTap(recentRank: Int) = withContext(defaultDispatcher) {
        RecentPlaceTapEvent(recentRank, this@AnalyticsTracker).track()
    }

    /** Reports the search box cleared with [query] in it, on the tracker's dispatcher. */
    suspend fun trackSearchCleared(userStatus: String?, userId: String?, query: String) = withContext(defaultDispatcher) {
        SearchClearedEvent(userStatus.orEmpty(), userId.orEmpty(), query, this@AnalyticsTracker).send()
    }
}
