/*
 * Converts a UI place to its Room form and upserts it through placeDao, with no network call.
 */
package app.repository

import com.steps.app.steps.v3.data.model.room.PlaceRoom
import com.steps.app.steps.v3.ui.model.step.Place

class SavePlaceRequest(
    private val repository: MapPlaceRepository,
    private val place: Place,
) {
    suspend operator fun invoke() {
        val room: PlaceRoom = place.toRoom()
        repository.placeDao.upsertPlace(room, true)
    }
}
