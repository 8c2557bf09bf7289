/*
 * A suspend function object that, when invoked, calls getPostClaps for the stored location, step
 * and token.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.PostClapsResponse

class FetchPlaceDetails(
    private val repository: MapDataSource,
    private val locationId: String,
    private val stepId: String?,
    private val token: String?
) : suspend () -> PostClapsResponse {
    override suspend operator fun invoke() = repository.stepsApi.getPostClaps(locationId, stepId, token)
}
