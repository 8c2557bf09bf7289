/*
 * Loads the map for a query, fullscreen flag and location. Flow errors go to
 * CoroutineErrorHandler, consecutive equal emissions are dropped, and each remaining result goes
 * to MapResultHandler until the flow ends.
 */
package app.map2

import app.map.scene.CoroutineErrorHandler
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged

class RecommendationLoader(
    private val viewModel: MapViewModel,
    private val query: String?,
    private val isFullscreen: Boolean,
    private val location: LatLng
) {
    suspend fun load() {
        viewModel.mapRepository.loadMap(query, isFullscreen, location)
            .catch(CoroutineErrorHandler(viewModel))
            .distinctUntilChanged()
            .collect(MapResultHandler(viewModel))
    }
}
