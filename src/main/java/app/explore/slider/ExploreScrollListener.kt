package app.explore.slider

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.syrarix.NewStepsInsightFragment
import app.map2.LoadMorePlaces
import app.map2.StepListFragment
import app.paging.ScrollState
import app.ui.map.CardListFragment
import kotlinx.coroutines.launch

/**
 * owner is cast by type: 1 CardListFragment, 2 StepListFragment, anything else
 * NewStepsInsightFragment. A mismatched owner throws
 * ClassCastException.
 */
class ExploreScrollListener(
    manager: LinearLayoutManager,
    val owner: Any,
    val type: Int
) : ScrollState(manager) {

    constructor(manager: LinearLayoutManager, fragment: CardListFragment) : this(manager, fragment, 1)

    constructor(manager: LinearLayoutManager, fragment: StepListFragment) : this(manager, fragment, 2)

    constructor(manager: LinearLayoutManager, fragment: NewStepsInsightFragment) : this(manager, fragment, 4)


    override fun onScrollStateChanged(
        newState: Int
    ) {
        when (type) {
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
