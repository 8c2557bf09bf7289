/*
 * Looks up one cached pin card by id, returning null when no row matches.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

class GetPinCardCall(
    private val repository: MapPinCardRepository,
    private val pinCardId: String
) {
    suspend fun run(): MapPinCard? {
        return repository.pinCardDao.findPinCardById(pinCardId)?.toModel()
    }
}
