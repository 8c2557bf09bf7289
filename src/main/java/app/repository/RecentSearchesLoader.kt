package app.repository

import com.steps.app.steps.v3.ui.model.search.Search

class RecentSearchesLoader(private val repo: SearchRepository) {

    /**
     * Reads the current location once per call, so every returned search carries the same
     * coordinates.
     */
    suspend operator fun invoke(): List<Search> {
        val userLocation = repo.locationManager.getCurrentLocation()

        // The user's position is stored on the entity before it is converted
        return repo.searchDao.getAllRecentSearches().map { entity ->
            entity.apply {
                userLat = userLocation.latitude
                userLon = userLocation.longitude
            }.toModel()
        }
    }
}
