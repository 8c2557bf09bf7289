/*
 * Unfollows a map optimistically. Before the request, the local record is marked not followed and
 * not managed, with one fewer member. If the request returns an error, the previous flags and the
 * member count are restored.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper

class FollowUnfollowLambda(
    private val repository: MapRepositoryImpl,
    private val mapId: String,
) {
    suspend operator fun invoke(): ResultWrapper<*> {
        val room = repository.mapDao.loadMapById(mapId)
        val prevManage = room?.isManage
        val prevFollowing = room?.isFollowing
        // A map already marked not followed returns success at once, with no request sent; a
        // missing local map skips the local update but still sends the request.
        if (room?.isFollowing == false) {
            return ResultWrapper.Success(SuccessResponse())
        }
        room?.let {
            room.isFollowing = false
            room.isManage = false
            room.membersCount = it.membersCount - 1
            repository.mapDao.saveMap(it, true)
        }

        val resultWrapper = repository.safeApiCall.safeCall { repository.api.unfollowMap(mapId) }
        if (resultWrapper is ResultWrapper.GenericError) {
            // Roll back the local change when the request failed
            room?.let {
                repository.mapDao.saveMap(it.apply {
                    isFollowing = prevFollowing
                    isManage = prevManage
                    membersCount = it.membersCount + 1
                }, true)
            }
        }
        return resultWrapper
    }
}
