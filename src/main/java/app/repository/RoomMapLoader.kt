/*
 * Loads a map by id from the local DAO and converts it to an StMap, or returns null when none is
 * stored.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.map.StMap

internal class RoomMapLoader(private val repository: MapRepositoryImpl, private val id: String) {
    suspend operator fun invoke(): StMap? {
        repository.mapDao.loadMapById(id)?.let {
            return it.toModel()
        }
        return null
    }
}
