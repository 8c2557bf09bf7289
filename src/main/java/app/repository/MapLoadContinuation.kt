/*
 * Fetches one map through the repository's safe API call, caches a successful result in the map
 * DAO, and sends exactly one ResultWrapper into the producer channel. MapLoadCoordinator runs it
 * next to the place request and passes the place id as mapId.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

class MapLoadContinuation(
    private val mapRepository: app.repository.MapRepositoryImpl,
    private val collector: ProducerScope<ResultWrapper<*>>,
    private val mapId: String,
    private val latLng: com.steps.app.steps.v3.ui.model.latLng.LatLng,
    private val useCache: Boolean
) {
    suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val callResult =
            mapRepository.safeApiCall.safeCall {
                app.repository.fetchMapRequest(mapRepository, mapId, latLng, useCache)
            }
        val data = callResult.data
        val cachedOrFresh: com.steps.app.steps.v3.data.model.room.StMapRoom? =
            data?.toRoom()

        // Only a successful call whose data converts is saved, so an error never overwrites the
        // cached map.
        if (callResult.isSuccess && cachedOrFresh != null) {
            mapRepository.mapDao.saveMap(cachedOrFresh)
        }

        val result: com.steps.app.steps.v3.domain.model.ResultWrapper<*> = when (callResult) {
            is com.steps.app.steps.v3.domain.model.ResultWrapper.GenericError -> callResult
            is com.steps.app.steps.v3.domain.model.ResultWrapper.Success -> {
                // If the response had no data, a bare StMap holding only mapId is sent, so the
                // consumer still gets a Success; errors are forwarded unchanged.
                var model = cachedOrFresh?.toModel()
                if (model == null) {
                    model = com.steps.app.steps.v3.ui.model.map.StMap(mapId)
                }
                val wrapped = com.steps.app.steps.v3.ui.model.map.STMapWithSource(model, true)
                com.steps.app.steps.v3.domain.model.ResultWrapper.Success(wrapped)
            }
        }

        collector.send(result)
    }
}
