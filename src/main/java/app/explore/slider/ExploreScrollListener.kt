package app.explore.slider

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.syrarix.NewStepsInsightFragment
import app.map2.LoadMorePlaces
import app.map2.StepListFragment
import app.jalvaria.MixedTaskAdapter
import app.paging.ScrollState
import app.place.LoadPostsPageCoroutine
import app.place.PlaceProfileFragment
import app.ui.map.CardListFragment
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider
import kotlinx.coroutines.launch

/**
 * owner is cast by type: 0 ExploreSlider, 1 CardListFragment, 2 StepListFragment, 3
 * MixedTaskAdapter, anything else NewStepsInsightFragment. A mismatched owner throws
 * ClassCastException.
 */
class ExploreScrollListener(
    manager: LinearLayoutManager,
    val owner: Any,
    val type: Int
) : ScrollState(manager) {

    /**
     * Grid layouts are used only for the slider, so type is fixed to 0.
     */
    constructor(
        manager: GridLayoutManager,
        exploreSlider: ExploreSlider
    ) : this(
        manager = manager,
        owner = exploreSlider,
        type = 0
    )

    override fun onScrollStateChanged(
        newState: Int
    ) {
        when (type) {
            // Every non-idle state, dragging or settling, starts a forced load at the host's last
            // location and zoom. One gesture can start several loads.
            0 -> if (newState != RecyclerView.SCROLL_STATE_IDLE) with(owner as ExploreSlider) {
                val host = sliderCallback.appHomeHostContent
                host.homeViewModel.loadNearbyPlaces(
                    location = host.lastLocation(),
                    zoom = host.lastZoom(),
                    forced = true
                )
            }

            // Runs on every state change, idle included. Nothing loads without a selected place,
            // or when the location id is null.
            1 -> with(owner as CardListFragment) {
                val placeId = recommendationViewModel.selectedLocationId
                val place = recommendationViewModel.selectedPlace ?: return
                placeId?.let {
                    recommendationViewModel.viewModelScope.launch {
                        LoadMorePlaces(
                            id = it,
                            anchor = place,
                            viewModel = recommendationViewModel
                        )
                    }
                }
            }

            2 -> with(owner as StepListFragment) {
                val placeId = placesViewModel.selectedLocationId
                val place = placesViewModel.selectedPlace ?: return
                placeId?.let {
                    placesViewModel.viewModelScope.launch {
                        LoadMorePlaces(
                            id = it,
                            anchor = place,
                            viewModel = placesViewModel
                        )
                    }
                }
            }

            3 -> with(owner as MixedTaskAdapter) {
                val fragment = delegate as PlaceProfileFragment
                val vm = fragment.viewModel
                // A null or empty query skips loading. The previous saveJob is cancelled, so at
                // most one page load stays active.
                val tag = vm.pendingQuery?.takeIf { it.isNotEmpty() } ?: return@with
                vm.saveJob?.cancel()
                vm.saveJob = vm.viewModelScope.launch {
                    LoadPostsPageCoroutine(
                        vm = vm,
                        tag = tag,
                    )
                }
            }

            else -> with(owner as NewStepsInsightFragment) {
                val nextPageKey = insightViewModel.nextPageKey
                // A null or blank key means no further page, so nothing is fetched.
                if (!nextPageKey.isNullOrBlank()) {
                    insightViewModel.fetchSteps()
                }
            }
        }
    }
}
