/*
 * Fetches a place's profile with its posts, upserts the place into the local DAO on success, and
 * sends exactly one ResultWrapper into the producer channel. The posts cursor from the response is
 * passed on inside the wrapper.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.step.StepProfileWrapper
import kotlinx.coroutines.channels.ProducerScope

class PlaceProfileLoadContinuation(
    private val placeRepository: app.repository.MapPlaceRepository,
    private val collector: ProducerScope<ResultWrapper<*>>,
    private val placeId: String,
    private val userId: String,
    private val cursor: String,
    private val token: String,
    private val language: String
) {
    suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val callResult =
            placeRepository.safeApiCall.safeCall {
                app.repository.fetchPlaceProfileRequest(
                    placeRepository,
                    placeId,
                    userId,
                    cursor,
                    token,
                    language
                )
            }
        val data = callResult.data
        val wrapper: StepProfileWrapper

        // The empty wrapper is sent only when the call reports Success without data, because
        // errors are forwarded as they are below.
        if (!callResult.isSuccess || data == null) {
            wrapper = StepProfileWrapper()
        } else {
            val cachedOrFresh = data.place.toRoom()
            // The model is built from the stored Room entity rather than the raw response, so the
            // place that is sent matches what was cached.
            placeRepository.placeDao.upsertPlace(cachedOrFresh, true)
            wrapper = com.steps.app.steps.v3.ui.model.step.StepProfileWrapper(
                cachedOrFresh.toModel(),
                data.place.postsList?.posts?.map { it.toModel() },
                data.place.postsList?.cursor,
                data.place.postsList?.totalResult ?: 0
            )
        }

        val result: com.steps.app.steps.v3.domain.model.ResultWrapper<*> = when (callResult) {
            is com.steps.app.steps.v3.domain.model.ResultWrapper.GenericError -> callResult
            is com.steps.app.steps.v3.domain.model.ResultWrapper.Success ->
                com.steps.app.steps.v3.domain.model.ResultWrapper.Success(wrapper)
        }

        collector.send(result)
    }
}
