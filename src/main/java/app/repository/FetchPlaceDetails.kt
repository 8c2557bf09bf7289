package app.repository

class FetchPlaceDetails(
    private val repository: MapDataSource,
    private val locationId: String,
    private val stepId: String?,
    private val token: String?
) {
    /**
     * This is an unwrapped API call, so failures propagate as exceptions to the caller.
     */
    suspend operator fun invoke() = repository.stepsApi.getPostClaps(locationId, stepId, token)
}
