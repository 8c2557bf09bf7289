/*
 * Sends the given user update request to the API.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.UpdateUserRequest

class UserUpdateSubmit(private val repository: UserRepositoryImpl, private val request: UpdateUserRequest) {
    operator suspend fun invoke() = repository.api.updateUser(request)
}
