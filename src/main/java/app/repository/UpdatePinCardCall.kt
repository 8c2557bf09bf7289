/*
 * Writes a pin card to the local cache only when saving is requested and the stored copy is
 * missing or differs, so nothing is written when the card is unchanged.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

class UpdatePinCardCall(
    private val repository: MapPinCardRepository,
    private val pinCardId: String,
    private val shouldSave: Boolean,
    private val card: MapPinCard
) {
    suspend fun run() {
        val existing = repository.pinCardDao.findPinCardById(pinCardId)?.toModel()
        if (shouldSave && (existing == null || card != existing)) {
            repository.pinCardDao.savePinCard(card.toRoom(), true)
        }
    }
}
