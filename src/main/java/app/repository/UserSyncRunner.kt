/*
 * Reads the stored user, passes it through the marker, and writes the result back through the user
 * DAO. Nothing happens when no user is stored.
 */
package app.repository

import app.map.marker.MarkerLambda
import com.steps.app.steps.v3.ui.model.user.User

internal class UserSyncRunner(
    private val repository: UserRepositoryImpl,
    private val marker: MarkerLambda,
) {
    suspend operator fun invoke() {
        repository.loadUserFromDb()?.let { user ->
            val result  = marker(user) as User
            repository.userDao.insertUser(result.toRoom())
        }
    }
}
