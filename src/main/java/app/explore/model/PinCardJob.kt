/*
 * Shows a chosen search result on the map. It sets the map state, selects the pin and its feature,
 * and publishes a one-item card list. It then runs a data refresh and a camera move in parallel,
 * and updates the search text only after both finish.
 */
package app.explore.model

import app.map3.SearchFeatureMapper
import app.map2.ClickableFeature
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PinCardJob(
    private val scope: CoroutineScope,
    private val viewModel: PinViewModel,
    private val card: MapPinCard?,
    private val areaInfo: AreaInfo?, private val search: Search,
    private val zoom: Double
) {

    suspend fun run() {
        viewModel.mapState = RegularSearchAction(card)

        // Each coordinate falls back on its own: the card, then the area info, then the search,
        // then 0.0. For example, with no card and an area latitude of 48.1, lat is 48.1; with none
        // of the three, it is 0.0. So lat and lng can come from different sources.
        val lat = card?.cardData?.lat
            ?: areaInfo?.coordinates?.lat
            ?: search.lat
            ?: 0.0
        val lng = card?.cardData?.lng
            ?: areaInfo?.coordinates?.lon
            ?: search.lng
            ?: 0.0
        val feature = SearchFeatureMapper.buildSearchFeature(search, lat, lng, card)
        val mapPin = card ?: search.toPinCard()
        viewModel.eventChannel.value = SelectFeature(ClickableFeature(feature))
        viewModel.selectCard(
            mapPin,
            isVisited = false
        )
        viewModel.selectedCardLiveData.value = SearchDataWrapper(
            feature = feature,
            scrollToPosition = true
        )

        val currentLatLng = viewModel.locationManager.getCurrentLocation()
        val isCategoryFilteredOrRelated = viewModel.mapState is CategoryMapSelector
        viewModel.cardsLiveData.value = StepListWrapper(
            list = listOf(
                StepItem(
                    card = mapPin,
                    currentLatLng = currentLatLng,
                    isCategoryFilteredOrRelated = isCategoryFilteredOrRelated
                )
            ),
            scrollToFirstPosition = false
        )

        // Both effects start at once in the given scope. awaitAll waits for both and rethrows the
        // first failure, so the search text below is set only if both succeed.
        val refreshDeferred = scope.async { RefreshEffect(viewModel).run() }
        val moveDeferred = scope.async { MoveCameraEffect(viewModel, lat, lng, zoom).run() }
        awaitAll(refreshDeferred, moveDeferred)
        // A search without a title clears the search text.
        viewModel.updateSearchText(search.title ?: "")
    }
}
