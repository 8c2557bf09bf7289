package app.analytics2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AnalyticsFlusher(
    context: Context,
    val defaultDispatcher: CoroutineDispatcher,
): BaseContextReceiver(context, 0) {

    /**
     * Suspends until flushAnalytics returns, running it on defaultDispatcher rather than the
     * caller's dispatcher.
     */
    suspend fun flushOnDispatcher() {
        withContext(defaultDispatcher) {
            flushAnalytics()
        }
    }
}
