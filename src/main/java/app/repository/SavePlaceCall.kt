/*
 * Converts a place to its Room row and upserts it through the place DAO.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.step.Place

class SavePlaceCall(
    private val repository: MapPlaceRepository,
    private val place: Place
) {
    suspend fun run() {
        val room = place.toRoom()
        repository.placeDao.upsertPlace(room, false)
    }
}
