package touch

import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for a scrolling text field inside a dialog: while the finger is down the parent
 * may not take the gesture, so the field scrolls its own text. The touch is never consumed.
 */
class TouchListener(val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val release = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
        view.parent?.requestDisallowInterceptTouchEvent(!release)
        return false
    }
}
