/*
 * Calls the API's deleteUser endpoint and discards its result.
 */
package app.repository

internal class SessionClearLambda(
    private val repository: UserRepositoryImpl
) {
    suspend operator fun invoke() {
        repository.api.deleteUser()
    }
}
