/*
 * Serves two scroll-driven behaviours from one listener class, chosen by the constructor used. In
 * kind 0 it logs drag starts and moves the fragment's bottom sheet with the scroll direction. In
 * kind 1 it calls a load callback as the list nears its end. Fields target and callback hold
 * different types in each kind and are cast back in the handlers.
 */
package app.place

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CollageScrollListener : RecyclerView.OnScrollListener {
    /**
     * Set to 0 by the grid constructor and 1 by the linear one; every handler branches on it
     * before casting.
     */
    val kind: Int
    val callback: Any
    /**
     * Holds the fragment in kind 0 and the layout manager in kind 1, while callback holds the grid
     * manager or the load lambda.
     */
    val target: Any

    constructor(fragment: PlaceProfileFragment, layoutManager: GridLayoutManager) : super() {
        kind = 0
        target = fragment
        this.callback = layoutManager
    }

    constructor(layoutManager: LinearLayoutManager, loadActivities: () -> Unit) : super() {
        kind = 1
        target = layoutManager
        this.callback = loadActivities
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                // Logging only on the switch to dragging gives one log per drag start, not one per
                // scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    (target as PlaceProfileFragment).viewModel.logTap("Collage scrolled", null)
                }
            }
            else -> Unit
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val fragment = target as PlaceProfileFragment
                when {
                    // A positive dy means the content moved up, so the sheet expands; scrolling
                    // back only half-expands the sheet once the grid is at its top.
                    dy > 0 -> fragment.binding!!.bottomSheet.expand()
                    dy < 0 -> {
                        val layoutManager = callback as GridLayoutManager
                        val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
                        // The value is 0 only when the first item is completely visible, so
                        // partial visibility does not trigger the half-expand.
                        if (firstPos == 0) {
                            val behavior = fragment.binding!!.bottomSheet.behavior
                            // 6: half-expanded sheet state
                            if (behavior.state != 6 && behavior.isDraggable) behavior.state = 6
                        }
                    }
                }
            }
            else -> {
                val layoutManager = target as LinearLayoutManager
                // For example, with childCount 10, first visible position 86 and itemCount 100, 10
                // + 86 + 5 = 101 ≥ 100, so the callback runs; this check repeats on every
                // onScrolled call while the condition holds.
                with(layoutManager) {
                    // Load more once the list is within five items of its end
                    if (childCount + findFirstVisibleItemPosition() + 5 >= itemCount) {
                        (callback as () -> Unit).invoke()
                    }
                }
            }
        }
    }
}
