// Out of the build. The kinds of ExploreScrollListener that no file constructs and that cannot compile (they name
// classes, members or library internals the tree does not hold), taken out of ExploreScrollListener.kt and kept
// here as they stood in the first commit (README, "Sources kept out").

// ExploreScrollListener.kt, first commit lines 8-10:
import app.map2.LoadMorePlaces
import app.map2.StepListFragment
import app.jalvaria.MixedTaskAdapter

// ExploreScrollListener.kt, first commit lines 12-15:
import app.place.LoadPostsPageCoroutine
import app.place.PlaceProfileFragment
import app.ui.map.CardListFragment
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider

// ExploreScrollListener.kt, first commit lines 29-39:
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

// ExploreScrollListener.kt, first commit lines 45-100:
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

