/*
 * Chooses an action by kind: 0 sets search mode on mapViewModel, 1 returns the parent fragment,
 * and anything else builds a pin card adapter.
 */
package app.map2

import app.ui.map.PinCardAdapter
import androidx.recyclerview.widget.RecyclerView
import app.search.CategoryMode

internal class ParentFragmentLookup(
    private val fragment: StepListFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.mapViewModel.setMapMode(CategoryMode.SEARCH)
            1 -> fragment.requireParentFragment()
            else -> PinCardAdapter(clickListener = fragment.lifecycleObserver).apply {
                // PREVENT_WHEN_EMPTY defers restoring the RecyclerView's scroll state until the
                // adapter has items.
                stateRestorationPolicy =
                    RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }
    }
}
