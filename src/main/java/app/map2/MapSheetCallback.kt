/*
 * Callback whose behaviour is fixed by kind at construction. Kind 0 receives a tag list and shows
 * its names in the map's tags view. Every other kind runs a chain that stops at the first step
 * that applies: collapse the profile bottom sheet if it is not hidden, else clear and pop the
 * sheet fragments, else return the map position when a nav_host fragment exists, else clear the
 * tag filters, or show the paywall when no filters are set.
 */
package app.map2

import app.binding.MapBinding
import app.sheet2.FragmentTransactions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.map.TagObject

class MapSheetCallback(
    private val fragment: MapFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val tags = value as List<TagObject>?
                val vb = fragment.binding!!
                val tagsView = (vb as MapBinding).tagsView
                // A null value throws here.
                tagsView.setTags(tags!!.map { it.name })
            }
            else -> {
                val fragments = fragment.childFragmentManager.fragments
                val navFragment = fragment.parentFragmentManager.findFragmentById(R.id.nav_host)
                val vb = fragment.binding!!
                val sheet = (vb as MapBinding).mapProfileBottomSheet
                val behavior = sheet.bottomSheetBehavior
                // A sheet without a behavior counts as not hidden, so it gets collapsed.
                val isHidden = behavior?.state == BottomSheetBehavior.STATE_HIDDEN
                if (!isHidden) {
                    sheet.collapseSheet()
                    return
                }

                if (fragments.isNotEmpty()) {
                    fragment.clearSheetFragments()
                    FragmentTransactions.popFragment(fragment.childFragmentManager, null)
                    return
                }

                val shouldClearTags = navFragment == null
                if (!shouldClearTags) {
                    fragment.returnMapPosition()
                    return
                }

                val mapViewModel = fragment.viewModel
                val currentTags = mapViewModel.filterEvents.value ?: emptyList<TagObject>()
                if (currentTags.isNotEmpty()) {
                    mapViewModel.applyTagFilters(emptyList())
                } else {
                    mapViewModel.navigationEvents.value = ShowPaywall
                }
            }
        }
    }
}
