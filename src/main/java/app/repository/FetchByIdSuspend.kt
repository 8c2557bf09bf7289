/*
 * Calls the API's unfollowMap with the given id and returns its result.
 */
package app.repository

internal class FetchByIdSuspend(private val repository: MapRepositoryImpl, private val id : String) {
    suspend operator fun invoke() = repository.api.unfollowMap(id)
}
