/*
 * Fetches insights for the given value from the service's API.
 */
package app.repository

class ForwardStringContinuation(
    private val service: MapRepositoryImpl,
    private val value: String
) {
    suspend fun run(): Any {
        val api = service.api
        return api.getInsights(value)
    }
}
