/*
 * Fetches a place profile from the API, forwarding the map, discover, place, step and position
 * values unchanged, nulls included.
 */
package app.repository

internal class UpdateProfileSuspend(
    private val repository: MapPlaceRepository,
    private val mapId: String?,
    private val discoverId: String,
    private val placeId: String?,
    private val stepId: String?,
    private val position: String?
) {
     suspend operator fun invoke() =
        repository.api.getPlaceProfile(mapId, discoverId, placeId, stepId, position)
}
