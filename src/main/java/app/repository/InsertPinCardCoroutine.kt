/*
 * Converts one pin card to its Room form and saves it through pinCardDao, passing true as the
 * second argument.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

class InsertPinCardCoroutine(private val repo: MapPinCardRepository, private val pinCard: MapPinCard) {
    suspend operator fun invoke() {
        val roomPinCard = pinCard.toRoom()
        repo.pinCardDao.savePinCard(roomPinCard, true)

    }
}
