/*
 * Requests a map's details by id, with null, null and false as the remaining arguments.
 */
package app.repository

internal class FetchMapCall(private val repository: MapRepositoryImpl, private val id: String) {
    suspend operator fun invoke() = repository.api.getMapDetails(id, null, null, false)
}
