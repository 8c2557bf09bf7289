/*
 * Reverse-geocodes a coordinate through the location repository. On success it writes the address
 * into the view model's pending location and calls onLocationResolved; on a generic error it emits
 * an ErrorState event.
 */
package app.explore.model

import app.repository.AppInfoRepository
import app.repository.LocationFetch
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng

class ReverseGeocodeCoroutine(private val viewModel: PinViewModel, private val latLng: LatLng) {

    suspend fun run() {
        // The cast throws ClassCastException if locationRepository is not an AppInfoRepository.
        val repository = viewModel.locationRepository as AppInfoRepository
        // The fetch runs through callSafely on the repository's IO dispatcher; this when ignores
        // any result type besides GenericError and Success.
        when (val result = repository.safeApiCall.callSafely(repository.ioDispatcher) { LocationFetch(repository, latLng.latitude, latLng.longitude)() }) {
            is ResultWrapper.GenericError -> {
                viewModel.eventChannel.value = ErrorState(result.error)
            }
            is ResultWrapper.Success -> {
                // A null address is stored as an empty string; with no pending location, only
                // onLocationResolved runs.
                viewModel.pendingLocation?.let { pinLatLng ->
                    pinLatLng.address = result.value.address ?: ""
                }
                viewModel.onLocationResolved()
            }
        }
    }
}
