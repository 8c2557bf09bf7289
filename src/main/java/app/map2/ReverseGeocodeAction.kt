/*
 * Looks up an address for location through the location repository's safeApiCall on its
 * ioDispatcher. On success the address is written into addressSearchState and onAddressFinished is
 * called. A GenericError is posted to navigationEvents as ErrorState.
 */
package app.map2

import app.repository.AppInfoRepository as GeocodingRepositoryImpl
import app.repository.LocationFetch as ReverseGeocodeRequest
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng

class ReverseGeocodeAction(
    private val viewModel: MapViewModel,
    private val location: LatLng
) {
    suspend operator fun invoke() {
        val geocodingRepository = viewModel.locationRepository as GeocodingRepositoryImpl
        when (val response = geocodingRepository.safeApiCall.callSafely(
            geocodingRepository.ioDispatcher,
            ReverseGeocodeRequest(geocodingRepository, location.latitude, location.longitude)::invoke
        )) {
            is ResultWrapper.Success -> {
                // A null address becomes an empty string; a null addressSearchState skips the
                // write, but onAddressFinished still runs.
                viewModel.addressSearchState?.address = response.value.address ?: ""
                viewModel.onAddressFinished()
            }

            is ResultWrapper.GenericError -> {
                viewModel.navigationEvents.value = ErrorState(response.error)
            }
        }
    }
}
