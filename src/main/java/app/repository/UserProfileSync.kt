/*
 * Copies the server profile onto the locally stored user and saves it back. It does nothing when
 * no user is stored. Null first or last names become empty strings, while the other fields keep
 * their nulls.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.UserProfileResponse
import app.pincard.dao.AtlyQueries

class UserProfileSync(private val repository: UserRepositoryImpl, private val profile: UserProfileResponse) {
    operator suspend fun invoke() {
        val users = repository.loadUserFromDb() ?: return
        users.firstName = profile.firstName ?: ""
        users.lastName = profile.lastName ?: ""
        users.displayName = profile.displayName
        users.image = profile.image?.url
        users.description = profile.description
        AtlyQueries.insertUser(repository.userDao, users.toRoom())
    }
}
