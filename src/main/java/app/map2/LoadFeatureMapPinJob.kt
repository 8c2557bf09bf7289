/*
 * Loads the pin card for a tapped map feature and drives the selection and results state from it.
 * After logging the tap, it shows a shimmer placeholder and asks searchRepository.loadPinCard for
 * the card at the feature's coordinates. On success it sets the selected feature and a single
 * StepItem result. On a generic error it clears the selection and sends an ErrorState to
 * navigationEvents.
 */
package app.map2

import app.explore.model.SelectedFeatureState
import app.explore.model.ShimmerItem
import app.explore.model.StepItem
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import mapfeature.latitudeOf
import mapfeature.longitudeOf

internal suspend fun MapViewModel.loadFeatureMapPinJob(
    searchRequestId: String,
    selectedFeature: Feature,
    userLocation: LatLng,
) {
    tileEvents.mapboxPinTapped()
    
    // The shimmer-only state goes to searchResultsLiveData before the suspending request below.
    searchResultsLiveData.k(MapLoadedState(listOf(ShimmerItem.instance), false))
    
    val lat = latitudeOf(selectedFeature)
    val lng = longitudeOf(selectedFeature)
    
    val result = searchRepository.loadPinCard(
        cursor = null,
        listType = "MAP_VIEW",
        mapIdentifier = currentMapId,
        lat = lat,
        lng = lng,
        mapType = "map",
        searchRequestId = searchRequestId
    )
    
    when (result) {
        is ResultWrapper.Success -> {
            // The selected feature is rebuilt from the returned card rather than reusing the
            // tapped feature.
            selectedFeatureLiveData.k(
                SelectedFeatureState(
                    result.value.toFeature(),
                    false,
                )
            )
            searchResultsLiveData.k(
                MapLoadedState(
                    listOf(
                        StepItem(
                            card = result.value,
                            userLocation = userLocation,
                            mapId = currentMapId,
                        )
                    ),
                    false
                )
            )
        }
        
        is ResultWrapper.GenericError -> {
            selectedFeatureLiveData.k(null)
            navigationEvents.k(ErrorState(error = result.error))
        }
    }
}
