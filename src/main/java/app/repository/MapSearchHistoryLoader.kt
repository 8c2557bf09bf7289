/*
 * Loads the stored searches for one map history id as models stamped with the user's current
 * location.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.search.Search

class MapSearchHistoryLoader(
    private val repo: SearchRepository,
    private val mapHistoryId: String,
) {

    suspend operator fun invoke(): List<Search> {
        // The location is read once, so every returned search carries the same coordinates.
        val userLocation = repo.locationManager.getCurrentLocation()

        return repo.searchDao.getSearchHistoryByMapHistoryId(mapHistoryId).map { entity ->
            entity.toModel().apply {
                userLat = userLocation.latitude
                userLon = userLocation.longitude
            }
        }
    }
}
