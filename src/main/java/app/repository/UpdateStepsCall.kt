/*
 * Fetches a step from the API by two ids, passing fixed flags and leaving three arguments null.
 */
package app.repository

class UpdateStepsCall(
    private val repository: MapPlaceRepository,
    private val primaryId: String,
    private val secondaryId: String
) {
    suspend fun run() =
        repository.api.getStep(primaryId, secondaryId, true, true, null, null, null)
}
