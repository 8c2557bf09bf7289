/*
 * Loads the user from the database through UserRepositoryImpl on its IO dispatcher. The cast
 * throws if the repository is another type.
 */
package app.steps.parcelable

import app.repository.UserRepositoryImpl
import com.steps.app.steps.v3.data.worker.PostStartWorker
import kotlinx.coroutines.withContext

internal suspend fun PostStartWorker.postStartSyncCoroutine() =
    (userRepository as UserRepositoryImpl).let { userRepository ->
        withContext(userRepository.ioDispatcher) {
            userRepository.loadUserFromDb()
        }
    }
