/*
 * Forwards a bottom sheet's movement and settled states from an ExploreSlider to the host content.
 * Every slide offset becomes an alpha in a SlideAction. Settling only vibrates, while
 * half-expanded, collapsed and expanded states refresh visibility, record a SheetState on the home
 * view model and call K(false).
 */
package app.explore.slider

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.explore.model.SheetState
import app.explore.model.appHomeHostContent
import app.mapsearch.ui.DeferredAction
import app.swipe.SlideAction
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback as SheetCallback
import app.util.vibratePattern
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.K
import app.map.search.h0
import com.steps.app.steps.v3.ui.scenes.home.exporeSlider.ExploreSlider
import kotlinx.coroutines.launch

class SheetStateListener(
    val context: Context,
    val slider: ExploreSlider
) : SheetCallback() {

    /**
     * Last state passed to onStateChanged, -1 before the first call; settling is stored too,
     * before the early return.
     */
    var lastState = -1

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) {
        val host = slider.sliderCallback.appHomeHostContent
        host.dispatchAction(
            SlideAction(host, animationFactor = slider.computeAlpha(slideOffset))
        )
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        lastState = newState
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            context.vibratePattern(false)
            return // So we don't trigger other actions mid-settle
        }

        // Show or hide stuff as needed:
        slider.updateVisibility()
        // Hidden and dragging states still refresh visibility but match no branch.
        when (lastState) {
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {

                // Half expanded also calls h0(0) on both lists and sends a DeferredAction with
                // true; collapsed sends one with false.
                slider.observeRvLayout()
                slider.binding.rvExplore.h0(0)
                (slider.binding.content.contentRecycler as RecyclerView).h0(0)

                val host = slider.sliderCallback.appHomeHostContent
                host.homeViewModel.setSheetVisibility(SheetState.HALF)
                host.dispatchAction(DeferredAction(host, true, 1))
                slider.behavior.K(false)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                val host = slider.sliderCallback.appHomeHostContent
                host.homeViewModel.apply {
                    // Launched in viewModelScope, so the load is tied to the view model's lifetime
                    // rather than to this listener.
                    viewModelScope.launch { loadAdData() }
                    setSheetVisibility(SheetState.COLLAPSE)
                }
                host.dispatchAction(DeferredAction(host, false, 1))
                slider.behavior.K(false)
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                slider.sliderCallback.appHomeHostContent.homeViewModel.apply {
                    // Expanded launches reloadData and, unlike the other two branches, sends no
                    // DeferredAction.
                    viewModelScope.launch { reloadData() }
                    setSheetVisibility(SheetState.EXPAND)
                }
                slider.behavior.K(false)
            }
        }
    }
}
