/*
 * Writes the given user record to the local user store through its DAO's insertUser call.
 */
package app.repository

import com.steps.app.steps.v3.data.model.room.UserRoom
import kotlinx.coroutines.CoroutineScope

internal class UserRoomSaveLambda(
    private val repository: UserRepositoryImpl,
    private val userRoom: UserRoom
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.userDao.insertUser(userRoom)
    }
}
