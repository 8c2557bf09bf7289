/*
 * Treats the cached signed-in user's own id as an immediate success with no network call; any
 * other id goes through ConditionalRequest inside safeApiCall, with isFollowing passed along.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper

internal suspend fun UserRepositoryImpl.checkUserIdCoroutine(
    userId: String, isFollowing: Boolean
): ResultWrapper<SuccessResponse> {
    val currentUserId = getCachedUser()?.id
    if (currentUserId == userId) return ResultWrapper.Success(
        value = SuccessResponse()
    )

    val response = safeApiCall.safeCall {
        ConditionalRequest(this, userId, isFollowing)()
    }
    return response
}
