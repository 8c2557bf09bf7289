/*
 * Records that a map profile was shown by running the tracking call on the profile events
 * dispatcher; a null map sends a null id and a null name.
 */
package app.map2

import app.analytics2.TrackMapProfileShown
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.withContext

class LoadStMapState(
    private val viewModel: MapViewModel,
    private val map: StMap?
) {
    suspend operator fun invoke() {
        val events = viewModel.mapProfileEvents
        withContext(events.dispatcher) {
            TrackMapProfileShown(
                screenEventsDispatcher = events,
                mapId = map?.id,
                mapName = map?.name
            ).invoke()
        }
    }
}
