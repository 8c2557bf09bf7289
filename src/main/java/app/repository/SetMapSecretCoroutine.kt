package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.MapPrivateRequest
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.model.ResultWrapper

/**
 * Sets a map's privacy to [isPrivate] using an optimistic update:
 *
 * 1. Writes the new [isPrivate] value to Room before the network call.
 * 2. Calls the backend API to persist the change.
 * 3. If the call fails or the backend answers without success, rolls back the Room write and
 *    returns an error.
 */
suspend fun MapRepositoryImpl.setMapSecret(
    mapId: String,
    isPrivate: Boolean
): ResultWrapper<Unit> {
    // If the map is not stored in Room, both local writes are skipped and only the backend
    // changes.
    val room = mapDao.loadMapById(mapId)
    val wasSecret = room?.isSecret
    room?.apply {
        isSecret = isPrivate
        mapDao.saveMap(this, true)
    }
    val result = safeApiCall.safeCall { api.updateMapPrivacy(mapId, MapPrivateRequest(isPrivate)) }
    // A GenericError rolls back the Room write and returns the error.
    when (result) {
        is ResultWrapper.GenericError -> {
            room?.apply {
                isSecret = wasSecret
                mapDao.saveMap(this, true)
            }
            return result
        }
        is ResultWrapper.Success -> {
            if (!result.value.isSuccess) {
                room?.apply {
                    isSecret = wasSecret
                    mapDao.saveMap(this, true)
                }
                return ResultWrapper.GenericError(AppError.ServiceError("Map privacy was not updated"))
            }
        }
    }
    return ResultWrapper.Success(Unit)
}
