/*
 * Adapts a slider view into an (Int) -> Unit function that forwards each height to
 * changeHeaderHeight.
 */
package app.mapupdate

import com.steps.app.steps.v3.ui.views.PlaceInfoSliderView

class HeaderHeightFunctionAdapter (val sliderView: PlaceInfoSliderView) :
        (Int) -> Unit {
    override fun invoke (height: Int) {
        sliderView.changeHeaderHeight (height)
    }
}
