/*
 * Forwards bottom-sheet events to a PlaceInfoSliderView. Every slide offset goes to
 * updateSlideOffset, and the collapsed, half-expanded and expanded states are passed to the view's
 * sliderCallback when one is set. Entering the settling state triggers a vibration pattern
 * instead, and other states such as dragging or hidden are ignored.
 */
package app.mapupdate

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.v3.ui.views.PlaceInfoSliderView
import app.interop.SharedHelpers

 class PlaceInfoSliderCallback (val sliderView: PlaceInfoSliderView,
         val context: Context) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide (bottomSheet: View, slideOffset: Float) {
        sliderView.updateSlideOffset (slideOffset)
    }

    override fun onStateChanged (bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                sliderView.sliderCallback?.onSheetStateChanged (newState)

            BottomSheetBehavior.STATE_HALF_EXPANDED ->
                sliderView.sliderCallback?.onSheetStateChanged (newState)

            BottomSheetBehavior.STATE_EXPANDED ->
                sliderView.sliderCallback?.onSheetStateChanged (newState)

            BottomSheetBehavior.STATE_SETTLING ->
                SharedHelpers.vibratePattern (context, false)
        }
    }
}
