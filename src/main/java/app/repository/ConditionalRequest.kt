/*
 * Calls the follow endpoint for the given user id when enable is true, otherwise the unfollow
 * endpoint.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse

class ConditionalRequest(    private val repo: UserRepositoryImpl,    private val id: String,    private val enable: Boolean
) {
    suspend operator fun invoke(): SuccessResponse {
        return if (enable) repo.api.followUser(id) else repo.api.unfollowUser(id)
    }
}
