/*
 * Triggers the next page of steps when the list's scroll state changes. Every type reaches the
 * same else branch, which casts owner to NewStepsInsightFragment.
 */
package app.explore.slider

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.syrarix.NewStepsInsightFragment
import app.paging.ScrollState
import kotlinx.coroutines.launch

/**
 * owner is cast by type (1 CardListFragment, 2 StepListFragment: in ExploreScrollListener.kinds-out.kt), anything else
 * NewStepsInsightFragment. A mismatched owner throws
 * ClassCastException.
 */
class ExploreScrollListener(
    manager: LinearLayoutManager,
    val owner: Any,
    val type: Int
) : ScrollState(manager) {

    /**
     * Fixes type at 4 and passes the fragment as owner, so the cast in onScrollStateChanged
     * matches.
     */
    constructor(manager: LinearLayoutManager, fragment: NewStepsInsightFragment) : this(manager, fragment, 4)


    override fun onScrollStateChanged(
        newState: Int
    ) {
        when (type) {
            else -> with(owner as NewStepsInsightFragment) {
                val nextPageKey = insightViewModel.nextPageKey
                // Null, empty or whitespace-only keys skip fetchSteps.
                if (!nextPageKey.isNullOrBlank()) {
                    insightViewModel.fetchSteps()
                }
            }
        }
    }
}
