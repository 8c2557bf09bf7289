/*
 * Loads the card for a tapped map pin. It shows a shimmer and fetches the card at the pin's
 * coordinates from the search repository. It then either posts the card as the selected feature
 * and the sole list item, or clears the list and posts an error.
 */
package app.explore.model

import app.geo.FeatureUtils
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.domain.model.ResultWrapper

internal class LoadMapPinCardAction(
    private val viewModel: PinViewModel,
    private val mapId: String,
    private val feature: Feature
) {
    suspend fun run() {
        viewModel.userEventTracker.trackMapboxPinTapped()
        with(viewModel) {
            // Posted before the suspend call so loading shows while the request runs; both results
            // replace it.
            viewModel.cardsLiveData.postValue(StepListWrapper(listOf(ShimmerItem), false))
            // categoryMapId is null when no map state is set.
            val result = viewModel.searchRepository.getMapPinCard(
                saveFolderId = null,
                pageSource = "MAP_VIEW",
                mapId = mapId,
                latitude = FeatureUtils.getLatitude(feature),
                longitude = FeatureUtils.getLongitude(feature),
                type = getCategoryType(),
                categoryMapId = mapState.value?.id
            )
            when (result) {
                is ResultWrapper.Success -> {
                    selectedCardLiveData.postValue(
                        FeatureSelectedState(result.value.toFeature(), isManualSelect = false)
                    )
                    // Built with the current location, and flagged as a category card only while
                    // the map state is a CategoryMapSelector.
                    cardsLiveData
                        .postValue(
                            StepListWrapper(
                                listOf(
                                    StepItem(
                                        result.value,
                                        locationManager.getCurrentLocation(),
                                        isMapCategory = mapState.value is CategoryMapSelector
                                    )
                                ),
                                false
                            )
                        )
                }
                is ResultWrapper.GenericError -> {
                    // Posting the empty list removes the shimmer.
                    cardsLiveData.postValue(StepListWrapper(listOf(), false))
                    viewModel.eventChannel.postValue(
                        ErrorState(result.error)
                    )
                }
            }
        }
    }
}
