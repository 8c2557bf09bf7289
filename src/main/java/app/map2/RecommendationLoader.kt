package app.map2

import app.map.scene.CoroutineErrorHandler
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.coroutines.flow.catch

class RecommendationLoader(
    private val viewModel: MapViewModel,
    private val query: String?,
    private val isFullscreen: Boolean,
    private val location: LatLng
) {
    suspend fun load() {
        // Exceptions thrown upstream by loadMap go to CoroutineErrorHandler instead of ending
        // collection in MapResultHandler.
        af.g0_2.g(
            viewModel.mapRepository.loadMap(query, isFullscreen, location)
                .catch(CoroutineErrorHandler(viewModel))
        ).collect(MapResultHandler(viewModel))
    }
}
