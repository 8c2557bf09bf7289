/*
 * Collects map-loading results and spreads each successful map over the view model. A Success is
 * read as an STMapWithSource. A network-sourced map may start step processing, set a viewport card
 * and load map state, each in its own viewModelScope coroutine. Every Success, cached or fetched,
 * then updates map state, derives a payment value from the map, publishes it to mapDetailLiveData
 * and launches follow-state handling with it. A GenericError becomes an ErrorState navigation
 * event.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.explore.model.NoMarkersItem
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.map.STMapWithSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MapResultHandler(private val viewModel: MapViewModel) : FlowCollector<ResultWrapper> {
    suspend fun handleResult(result: ResultWrapper) {
        when (result) {
            is ResultWrapper.Success -> {
                // Any other value type inside a Success makes this cast throw.
                val data = result.value as STMapWithSource
                if (data.isFromNetwork) {
                    val fetchedMap = data.map
                    // A null isFollowing counts as not following.
                    if (fetchedMap.isGfMap && (fetchedMap.isFollowing == true)) {
                        viewModel.viewModelScope.launch {
                            ProcessMapSteps.processMapSteps(viewModel, fetchedMap)
                        }
                    }

                    // Show the viewport card if none is set yet
                    val fetchedMapData = data.map
                    // A card that is already set is left alone, and gf maps never get one.
                    if (viewModel.cardEvents.value == null && fetchedMapData.viewportSettings != null && !fetchedMapData.isGfMap) {
                        viewModel.cardEvents.value = NoMarkersItem(fetchedMapData.viewportSettings)
                    }

                    val loadedMap = data.map
                    viewModel.viewModelScope.launch {
                        LoadStMapState.loadStMapState(viewModel, loadedMap)
                    }
                }

                viewModel.updateMapState(data.map, !data.isFromNetwork)
                // Computed once here because the rating popup, mapDetailLiveData and follow
                // handling all use this same value.
                val payment = viewModel.loadSubscriptionState(data.map, data.isFromNetwork)
                if (data.isFromNetwork) {
                    viewModel.viewModelScope.launch {
                        ShowRatingPopupAction.showRatingPopup(viewModel, payment)
                    }
                }
                viewModel.mapDetailLiveData.value = payment
                val fromNetwork = data.isFromNetwork
                viewModel.viewModelScope.launch {
                    FollowStateLambda.followStateLambda(payment, viewModel, fromNetwork)
                }
            }
            is ResultWrapper.GenericError -> {
                viewModel.navigationEvents.value = ErrorState(result.error)
            }
        }
    }

    override suspend fun emit(value: ResultWrapper) {
        handleResult(value)
    }
}
