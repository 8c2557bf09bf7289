/*
 * A suspend function object that, when invoked, fetches the profile for userId through the
 * repository's api.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.UserProfileResponse

class FetchCurrentUserLambda(private val repository: UserRepositoryImpl, val userId: String) :
    suspend () -> UserProfileResponse {
    override suspend operator fun invoke() =
        repository.api.getUserProfile(userId)
}
