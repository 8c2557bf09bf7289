/*
 * Sends an update-user request through safeCall and returns its ResultWrapper.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.UpdateUserRequest

suspend fun UserRepositoryImpl.updateUserTask(request: UpdateUserRequest) =
    safeApiCall.safeCall { api.updateUser(request) }
