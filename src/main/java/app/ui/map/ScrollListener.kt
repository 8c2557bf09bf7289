/*
 * Triggers paging for a RecyclerView: when the scroll state changes and the last item is visible,
 * it sets a shared flag and launches loadNextPage in a view model's scope. Mode 0 takes that view
 * model from a CardListFragment, every other mode from a StepListFragment; only clearing the
 * shared BooleanRef allows another load.
 */
package app.ui.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.BaseFragment
import app.map2.StepListFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// mode 0: card list paging, 1: calendar month title, other: step list paging
final class ScrollListener : RecyclerView.OnScrollListener {

    private val mode: Int
    private val primary: Any
    private val secondary: Any
    /**
     * Must be a CardListFragment for mode 0 and a StepListFragment otherwise, or the cast during
     * scrolling throws ClassCastException.
     */
    private val fragment: Fragment

    constructor(layoutManager: LinearLayoutManager, lastPosition: Ref.BooleanRef, fragment: BaseFragment, mode: Int) : super() {
        this.mode = mode
        primary = layoutManager
        secondary = lastPosition
        this.fragment = fragment
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (mode) {
            0 -> {
                val layoutManager = primary as LinearLayoutManager
                // Load the next page once the last item is visible
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                    val lastPosition = secondary as Ref.BooleanRef
                    if (!lastPosition.element) {
                        // Set before launching, so further state changes while the load runs do
                        // not start a second one.
                        lastPosition.element = true
                        val viewModel = (fragment as CardListFragment).viewModel
                        viewModel.viewModelScope.launch { viewModel.loadNextPage() }
                    }
                }
            }
            else -> {
                val layoutManager = primary as LinearLayoutManager
                // With items 0 to 19 this fires once position 19 is visible; an empty list also
                // matches, since both sides are then -1.
                if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                    val lastPosition = secondary as Ref.BooleanRef
                    if (!lastPosition.element) {
                        lastPosition.element = true
                        val viewModel = (fragment as StepListFragment).viewModel
                        viewModel.viewModelScope.launch { viewModel.loadNextPage() }
                    }
                }
            }
        }
    }

    /**
     * No mode reacts to scroll offsets.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            else -> return
        }
    }

}
