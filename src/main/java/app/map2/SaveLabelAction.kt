/*
 * Wraps key and value in a MapName and sends TrackMapJoined with it on the analytics tracker's
 * defaultDispatcher, suspending until tracking returns.
 */
package app.map2

import app.analytics2.TrackMapJoined
import map.events.MapName
import kotlinx.coroutines.withContext

class SaveLabelAction(
    private val viewModel: MapViewModel,
    private val key: String,
    private val value: String
) {
    suspend operator fun invoke() {
        val tracker = viewModel.analyticsTracker
        val mapName = MapName(key, value)
        withContext(tracker.defaultDispatcher) {
            TrackMapJoined(mapName, tracker).track()
        }
    }
}
