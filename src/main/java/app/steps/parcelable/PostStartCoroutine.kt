/*
 * Casts the worker's user repository to UserRepositoryImpl and returns its syncUser result.
 */
package app.steps.parcelable

import app.repository.UserRepositoryImpl
import com.steps.app.steps.v3.data.worker.PostStartWorker

internal suspend fun PostStartWorker.postStartCoroutine()  =
    (userRepository as UserRepositoryImpl).syncUser()
