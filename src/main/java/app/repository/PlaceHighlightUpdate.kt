/*
 * Toggles a place's highlight in local storage and returns the new type string. The pin card's
 * current flag decides the direction, so a missing pin card gives RECOMMENDED. The place and the
 * pin card are each updated only if found.
 */
package app.repository

class PlaceHighlightUpdate(
    private val repository: MapPlaceRepository,
    private val placeId: String,
) {
    suspend operator fun invoke(): String {
        val place = repository.placeDao.findPlaceById(placeId)
        val pin = repository.pinCardDao.findPinCardById(placeId)

        val wasHighlighted = pin?.isHighlighted ?: false
        val newType =
            if (wasHighlighted) "REGULAR" else "RECOMMENDED"

        place?.apply {
            isHighlighted = newType == "RECOMMENDED"
            repository.placeDao.upsertPlace(this, true)
        }

        pin?.apply {
            isHighlighted = !wasHighlighted
            repository.pinCardDao.savePinCard(this, true)
        }

        return newType
    }
}
