/*
 * Responds to one bottom sheet's state changes according to state: 0 cancels a BottomSheetDialog
 * once the sheet is hidden, 1 shows or hides the expandedView of a MapProfileBottomSheetView with
 * animation, and other values reset a PricingPageSlider's list. target is cast on each state
 * change, so a target that does not match its state throws ClassCastException then.
 */
package app.ui.sheet

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.hideAnimated
import app.ui.util.showAnimated
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.steps.app.steps.v3.ui.scenes.map.MapProfileBottomSheetView
import com.steps.app.steps.v3.ui.scenes.map.paywall.newPaywall.PricingPageSlider

// One callback shared by several sheet owners; state tells what target is.
class BottomSheetStateCallback(val target: KeyEvent.Callback, val state: Int) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
        when (state) {
            0, 1, 2 -> onSlideOffset(view, slideOffset)
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
        when (state) {
            0 -> {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    (target as BottomSheetDialog).cancel()
                }
            }
            1 -> {
                // The view is shown only on reaching STATE_EXPANDED while not visible, and hidden
                // only on STATE_HIDDEN while visible; collapsing or dragging leaves it as it is. A
                // null expandedView counts as not visible, and the let calls are then skipped.
                val sheet = target as MapProfileBottomSheetView
                val expandedView = sheet.expandedView
                val isVisible = expandedView != null && expandedView.visibility == View.VISIBLE
                if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN && isVisible) {
                        sheet.expandedView?.let { hideAnimated(it) }
                    }
                } else if (!isVisible) {
                    sheet.expandedView?.let { showAnimated(it) }
                }
            }
            else -> {
                // State 2 and any other state land here and scroll the pages list to its first page on every
                // collapse.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                    ((target as PricingPageSlider).binding.pagesList as RecyclerView).scrollToPosition(0)
            }
        }
    }

    private fun onSlideOffset(view: View, slideOffset: Float) {
        when (state) {
            0 -> {}
            1 -> {}
            2 -> {}
        }
    }
}
