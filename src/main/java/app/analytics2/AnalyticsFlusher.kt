package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import com.bumptech.glide.d_2
import kotlinx.coroutines.withContext

class AnalyticsFlusher(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher,
): BaseContextReceiver(context, 0) {

    /** The home screen's name for [defaultDispatcher]. */
    val dispatcher: CoroutineDispatcher get() = defaultDispatcher

    /**
     * Suspends until flushAnalytics returns, running it on defaultDispatcher rather than the
     * caller's dispatcher.
     */
    suspend fun flushOnDispatcher() {
        withContext(defaultDispatcher) {
            flushAnalytics()
        }
    }

    /** The location permission answer given in the dialog that offers "allow all the time". */
    suspend fun logAlwaysAllowLocationApproved() = logEvent("app_alwaysAllowLocationPopup_approved")

    suspend fun logAlwaysAllowLocationDenied() = logEvent("app_alwaysAllowLocationPopup_denied")

    /** The location permission answer, sent once the user's events are synced. */
    suspend fun trackLocationApproved() = logEvent("app_locationPermission_approved")

    suspend fun trackLocationDenied() = logEvent("app_locationPermission_denied")

    private suspend fun logEvent(name: String) {
        withContext(defaultDispatcher) {
            d_2.l0(analyticsClient, name)
        }
    }
}
