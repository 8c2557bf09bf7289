/*
 * Dispatches view touch events either to a balloon, for dismissal on outside touches, or to a
 * popup, for delayed press handling, depending on kind. Any kind other than zero is treated as a
 * popup.
 */
package app.balloon

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.util5.AppUtils
import popup.PopupBalloon

/** Touch listener whose handling is selected by [kind]; any kind other than the balloon one serves a popup. */
class TaggedTouchListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            KIND_BALLOON -> {
                val balloon = target as Balloon
                // An outside touch is always consumed, whether or not the balloon is set to
                // dismiss on it.
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    if (balloon.options.dismissWhenTouchOutside) {
                        balloon.dismiss()
                    }
                    return true
                }
                if (balloon.options.dismissWhenTouchOutsideWrapper) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        val frameLayout = balloon.binding.balloonWrapper as FrameLayout
                        val position = AppUtils.getViewScreenPosition(frameLayout)
                        // Only the horizontal extent is checked: with the wrapper at x = 100 and
                        // width 200, a release at rawX 350 is past 300 and counts as outside.
                        val isOutsideTouch = position.x > event.rawX || position.x + frameLayout.measuredWidth < event.rawX
                        if (isOutsideTouch) {
                            if (balloon.options.dismissWhenTouchOutside) {
                                balloon.dismiss()
                            }
                            return true
                        }
                    }
                }
            }
            else -> {
                val popupBalloon = target as PopupBalloon
                val x = event.x.toInt()
                val y = event.y.toInt()
                // A press inside the showing popup's bounds, 0 to width − 1 and 0 to height − 1,
                // schedules delayedAction to run after 250 ms.
                if (event.action == MotionEvent.ACTION_DOWN && popupBalloon.popupWindow != null && popupBalloon.popupWindow!!.isShowing && x in 0..<popupBalloon.popupWindow!!.width && y in 0..<popupBalloon.popupWindow!!.height) {
                    popupBalloon.handler.postDelayed(popupBalloon.delayedAction, 250)
                    // Returns false so the press still reaches the view's normal handling.
                    return false
                }
                // Lifting the finger removes the pending action, so a press shorter than 250 ms
                // never triggers it.
                if (event.action == MotionEvent.ACTION_UP) popupBalloon.handler.removeCallbacks(popupBalloon.delayedAction)
            }
        }
        return false
    }

    private companion object {
        const val KIND_BALLOON = 0
    }
}
