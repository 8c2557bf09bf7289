package app.repository

import app.map.marker.MarkerLambda

internal class UserSyncRunner(
    private val repository: UserRepositoryImpl,
    private val marker: MarkerLambda,
) {
    suspend operator fun invoke() {
        // Does nothing when no user is stored; otherwise saves the marked copy.
        repository.loadUserFromDb()?.let { user ->
            val result  = marker(user)
            repository.userDao.insertUser(result.toRoom())
        }
    }
}
