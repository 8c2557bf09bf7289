package app.map2

import clicklistener.ItemClickListener
import com.steps.app.steps.v3.ui.scenes.map.MapProfileBottomSheetView
import ui.recommenders.TopRecommendersAdapter

/**
 * The map profile sheet's deferred parts, chosen by [kind]: 0 builds its recommenders list's
 * adapter. No screen of this version opens on a recommender's tap, so the list's taps do nothing.
 */
class MapProfileActions(
    private val self: MapProfileBottomSheetView,
    private val kind: Int,
) : () -> TopRecommendersAdapter {
    override fun invoke(): TopRecommendersAdapter = TopRecommendersAdapter(ItemClickListener { })
}
