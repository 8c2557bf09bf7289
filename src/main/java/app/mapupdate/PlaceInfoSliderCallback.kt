package app.mapupdate

import I6.a_2
import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.v3.ui.views.PlaceInfoSliderView
import app.interop.SharedHelpers

 class PlaceInfoSliderCallback (val sliderView: PlaceInfoSliderView,
         val context: Context) : a_2() {
    /**
     * Forwards every slide offset unchanged to the slider view.
     */
    override fun b (bottomSheet: View, slideOffset: Float) {
        sliderView.updateSlideOffset (slideOffset)
    }

    override fun c (bottomSheet: View, newState: Int) {
        // Only the three resting states reach sliderCallback, and nothing is sent while it is
        // null. Settling vibrates instead, and other states are ignored.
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
