/*
 * Forwards the key to getLocationByIp and returns whatever that call yields.
 */
package app.repository

class FetchByKeyLambda(
    private val repository: AppInfoRepository,
    private val key: String,
) {
    suspend operator fun invoke() = repository.api.getLocationByIp(key)
}
