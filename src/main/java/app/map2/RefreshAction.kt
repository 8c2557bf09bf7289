/*
 * Runs EndOfListViewLogger with the event tracker on the tracker's defaultDispatcher, suspending
 * the caller until the logger returns.
 */
package app.map2

import app.analytics2.EndOfListViewLogger
import kotlinx.coroutines.withContext

class RefreshAction(private val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        val tracker = viewModel.eventTracker
        withContext(tracker.defaultDispatcher) {
            EndOfListViewLogger(tracker).invoke()
        }
    }
}
