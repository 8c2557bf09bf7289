/*
 * Follows a map optimistically: the cached map is marked as followed and its member count raised
 * before the API call. Both changes are reverted and saved again if the call returns GenericError.
 */
package app.repository

import app.util.intOrZero
import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper

internal suspend fun MapRepositoryImpl.followMapContinuation(mapId: String): ResultWrapper<SuccessResponse> {
    val cachedMap = mapDao.loadMapById(mapId)
    // A map that is already followed returns success without any API call.
    if (cachedMap?.isFollowing == true) return ResultWrapper.Success(SuccessResponse())
    cachedMap?.run {
        isFollowing = true
        membersCount = membersCount.inc().intOrZero()
        mapDao.saveMap(this, true)
    }
    return safeApiCall.safeCall { api.followMap(mapId) }.also {
        if (it is ResultWrapper.GenericError) {
            cachedMap?.run {
                isFollowing = false
                membersCount = membersCount.dec().intOrZero()
                mapDao.saveMap(this, true)
            }
        }
    }
}
