/*
 * Creates a map with the given name by wrapping it in a NewMapBody and posting it through the
 * service's API.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.NewMapBody

class NewMapContinuation(
    private val service: MapRepositoryImpl,
    private val name: String
) {
    suspend fun run(): Any {
        val apiService = service.api
        val body = NewMapBody(name = name)
        return apiService.createMap(body)
    }
}
