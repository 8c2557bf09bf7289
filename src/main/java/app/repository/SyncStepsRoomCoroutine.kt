package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.StepsListResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper

/**
 * Fetches the step cards and stores their steps in Room, then returns the API result.
 */
suspend fun MapPlaceRepository.syncStepsRoom(attrs: HashMap<String, String>): ResultWrapper<StepsListResponse> {
    val result = safeApiCall.safeCall { api.getSteps(attrs, null) }
    // An error gives null data, so an empty list is saved. Cards without a step are skipped.
    placeDao.saveMaps(
        result.data?.cards.orEmpty().mapNotNull { it.step }.map { it.toRoom() }
    )
    return result
}
