/*
 * Requests map details for an id from the API, passing null latitude and longitude when no
 * location is given.
 */
package app.repository

import com.steps.app.steps.v3.ui.model.latLng.LatLng

internal class SetLocationSuspend(private val repository: MapRepositoryImpl, private val placeId: String, private val location: LatLng?, private val isUpdated: Boolean) {
     suspend operator fun invoke() =
        repository.api.getMapDetails(placeId, location?.latitude, location?.longitude, isUpdated)
}
