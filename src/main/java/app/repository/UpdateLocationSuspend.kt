/*
 * Calls exploreMaps with the location's latitude and longitude, the address text and the place id,
 * and returns the ExploreMaps result directly without storing anything.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.latLng.LatLng

class UpdateLocationSuspend(
    private val repository: MapRepositoryImpl,
    private val location: LatLng,
    private val address: String,
    private val placeId: String,
) {

    suspend operator fun invoke(): ExploreMaps {
        return repository.api.exploreMaps(
            latitude = location.latitude,
            longitude = location.longitude,
            address = address,
            place_id = placeId
        )
    }

}
