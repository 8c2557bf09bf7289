/*
 * Requests the current user's profile from the API via getMe and returns the raw response.
 */
package app.repository

class GetProfileAction(private val profileRepository: UserRepositoryImpl) {
    suspend operator fun invoke() = profileRepository.api.getMe()
}
