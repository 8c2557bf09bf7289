/*
 * Reads a stored place by its place, map and origin ids. If the row exists and converts to a
 * model, it is sent to the producer channel as a success marked as local data.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.step.StepProfileWrapper
import kotlinx.coroutines.channels.ProducerScope

internal class FetchPlaceSuspend(
    private val repository: MapPlaceRepository,
    private val placeId: String,
    private val stMapId: String,
    private val originPlaceId: String,
    private val scope: ProducerScope<ResultWrapper<*>>
) {
     suspend operator fun invoke() {
        val placeRoom = repository.placeDao.findPlaces(
            placeId, stMapId, originPlaceId
        )
        // A missing row gives null here, and then nothing is sent.
        val place = placeRoom?.toModel()
        if (place != null) {
            scope.send(
                ResultWrapper.Success(
                    StepProfileWrapper(
                        place = place,
                        localData = true
                    )
                )
            )
        }
    }
}
