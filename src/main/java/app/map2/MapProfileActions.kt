package app.map2

import androidx.core.os.bundleOf
import app.userprofile.dialog.UserParams
import app.userprofile.dialog.UserSliderDialog
import clicklistener.ItemClickListener
import com.steps.app.steps.v3.ui.scenes.map.MapProfileBottomSheetView
import ui.recommenders.TopRecommendersAdapter

/**
 * The map profile sheet's deferred parts, chosen by [kind]: 0 builds its recommenders list's
 * adapter. A tapped recommender opens in the user slider over the map, as a tapped user does on
 * the map's updates; the info row's tap (no recommender) opens nothing.
 */
class MapProfileActions(
    private val self: MapProfileBottomSheetView,
    private val kind: Int,
) : () -> TopRecommendersAdapter {
    override fun invoke(): TopRecommendersAdapter = TopRecommendersAdapter(ItemClickListener { recommender ->
        val fragment = self.listener?.owner ?: return@ItemClickListener
        val id = recommender?.id ?: return@ItemClickListener
        UserSliderDialog().apply { arguments = bundleOf("OBJECT" to UserParams(id, "map_profile", false)) }
            .show(fragment.parentFragmentManager, UserSliderDialog::class.simpleName)
    })
}
