/*
 * Wraps one of two actions on a PlaceInfoSliderView as a no-argument function chosen by kind. Kind
 * 0 returns the system bar inset of the view's root as a Float. Any other kind advances the bottom
 * sheet's state and returns Unit, so callers must cast the Any result to what their kind produces.
 */
package app.mapupdate

import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HALF_EXPANDED
import com.steps.app.steps.v3.ui.views.PlaceInfoSliderView
import app.ui.util.ViewHelpers.getSystemBarInset

class PlaceInfoSliderLambda (val sliderView: PlaceInfoSliderView,
        val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return getSystemBarInset (sliderView.binding.root, true)
                    .toFloat ()
            }
            else -> {
                // Cycles expanded -> collapsed -> half expanded -> expanded
                when (sliderView.behavior.getState()) {
                    STATE_EXPANDED ->
                        sliderView.behavior.setState (STATE_COLLAPSED)

                    STATE_COLLAPSED ->
                        sliderView.behavior.setState (STATE_HALF_EXPANDED)

                    STATE_HALF_EXPANDED ->
                        sliderView.behavior.setState (STATE_EXPANDED)
                }
            }
        }
        return Unit
    }
}
