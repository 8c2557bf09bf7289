/*
 * Records a group_map TrackAddRecommendationClicked event for the current map id, running track()
 * on the tracker's defaultDispatcher while the caller suspends.
 */
package app.map2

import app.analytics2.TrackAddRecommendationClicked
import kotlinx.coroutines.withContext

class GroupMapSyncAction(private val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        val tracker = viewModel.mapScreenEvents
        val mapId = viewModel.getCurrentMapId()
        withContext(tracker.defaultDispatcher) {
            TrackAddRecommendationClicked("group_map", mapId, tracker).track()
        }
    }
}
