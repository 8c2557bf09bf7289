/*
 * Turns touches on a TextView's end padding, which holds its end drawable, into an end-drawable
 * click, optionally clearing the text.
 */
package app.ui.anim

import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class EndDrawableClickListener(
    private val clearText: Boolean,
    private val textView: TextView,
    private val listener: EndDrawableClickCallback
): View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // A width of 300 with totalPaddingEnd 40 makes any x from 260 up count.
        if (view is TextView && event.x >= (view.width - view.totalPaddingEnd)) {
            if (event.action == MotionEvent.ACTION_UP) {
                if (clearText) {
                    textView.text = null
                }
                listener.onEndDrawableClick()
            }
            return true
        }
        return false
    }
}
