/*
 * Loads a map row by id from the local database. When one is found, it is sent to the producer
 * channel as a success flagged as not from the network.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.map.STMapWithSource
import kotlinx.coroutines.channels.ProducerScope

internal class FetchStMapSuspend(
    private val repository: MapRepositoryImpl,
    private val mapId: String,
    private val scope: ProducerScope<ResultWrapper<*>>
) {
     suspend operator fun invoke() {
        val mapRoom = repository.mapDao.loadMapById(mapId)
        val stMap = mapRoom?.toModel()
        // If no map is stored, nothing is sent.
        if (stMap != null) {
            scope.send(
                ResultWrapper.Success(
                    STMapWithSource(
                        map = stMap,
                        isFromNetwork = false
                    )
                )
            )
        }
    }
}
