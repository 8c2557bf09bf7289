/*
 * Posts a recommendation request for a location and user, with an optional step, map and language,
 * and turns the API response into a pin card model through its Room form.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.RecommendationsRequest
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

class FetchRecommendations2(
    private val repository: MapPlaceRepository,
    private val locationId: String,
    private val userId: String,
    private val stepId: String?,
    private val token: String?,
    private val mapId: String?,
    private val request: RecommendationsRequest,
    private val lang: String?
) {
    /**
     * There is no safe-call wrapper here, so API exceptions reach the caller.
     */
    suspend operator fun invoke(): MapPinCard {
        return repository.api.createRecommendation(
            locationId,
            userId,
            stepId,
            token,
            mapId,
            request,
            lang
        ).toRoom().toModel()
    }
}
