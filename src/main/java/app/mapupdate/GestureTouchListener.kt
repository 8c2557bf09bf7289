/*
 * Passes each touch to the GestureDetector. When the detector reports the event as handled, it
 * clicks the MapUpdateView's binding root and consumes the event; otherwise it returns false.
 */
package app.mapupdate

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.steps.app.steps.v3.ui.views.MapUpdateView

class GestureTouchListener(
    val detector: GestureDetector,
    val view: MapUpdateView
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (detector.onTouchEvent(event)) {
            view.binding.root.callOnClick()
            return true
        } else {
            return false
        }
    }
}
