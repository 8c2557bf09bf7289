/*
 * Loads a place and its map at the same time and sends both results into one producer channel.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class MapLoadCoordinator(
    private val mapRepository: app.repository.MapRepositoryImpl,
    private val placeId: String,
    private val latLng: com.steps.app.steps.v3.ui.model.latLng.LatLng,
    private val useCache: Boolean
) {
    suspend fun run(collector: ProducerScope<ResultWrapper<*>>) {
        try {
            // Both jobs are children of the collector's scope and run on the I/O dispatcher, so
            // the order in which their results reach the channel is not fixed.
            val placeLoaderJob = collector.launch(mapRepository.ioDispatcher) {
                app.repository.loadPlaceRequest(mapRepository, placeId, collector)
            }
            val mapLoaderJob = collector.launch(mapRepository.ioDispatcher) {
                app.repository.MapLoadContinuation(
                    mapRepository,
                    collector,
                    placeId,
                    latLng,
                    useCache
                ).invoke(this)
            }
            // Joining both keeps run suspended until each loader has finished.
            placeLoaderJob.join()
            mapLoaderJob.join()
        } catch (ex: Exception) {
            // The caught exception closes the channel, so the consumer sees the failure when it
            // reads.
            collector.close(ex)
        }
    }
}
