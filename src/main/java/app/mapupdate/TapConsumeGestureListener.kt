/*
 * Makes a GestureDetector report every single tap-up as handled; all other callbacks keep their
 * default results.
 */
package app.mapupdate

import android.view.GestureDetector
import android.view.MotionEvent

class TapConsumeGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }
}
