/*
 * Fetches recommendations for one key and item list through the map pin card API and converts the
 * result into domain models. All request parameters are fixed at construction, so each instance
 * describes exactly one request.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper

class FetchRecommendations(
    private val repository: MapPinCardRepository,
    private val key: String,
    private val items: List<String>,
    private val title: String?,
    private val subtitle: String?,
    private val category: String?,
    private val language: String?,
    private val locale: String?
)
{
    /**
     * A GenericError is passed back unchanged, while a Success has each element mapped through
     * toModel into a new Success.
     */
    suspend operator fun invoke() = when (val result = repository.safeApiCall.safeCall {
        repository.api.getRecommendations(key, items, title, subtitle, category, language, locale)
    }) {
        is ResultWrapper.GenericError -> result
        is ResultWrapper.Success -> ResultWrapper.Success(result.value.map { it.toModel() })
    }
}
