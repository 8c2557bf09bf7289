/*
 * Asks a ReviewView's listener for more reviews while the user scrolls down near the end of the
 * list. loadTriggered acts as a latch, so a request goes out only once until the last visible
 * child grows taller than the recorded lastChildHeight.
 */
package app.mapupdate

import androidx.recyclerview.widget.RecyclerView
import com.steps.app.steps.v3.ui.views.ReviewView

class ReviewScrollListener (val reviewView: ReviewView) : RecyclerView.OnScrollListener() {
    var loadTriggered = true
    var lastChildHeight = 0

    override fun onScrolled (recyclerView: RecyclerView, dx: Int, dy: Int) {
        val delta: Int
        val viewHeight: Int

        // Upward and horizontal-only scrolls never change the latch or request anything.
        if (dy > 0) {
            val child = recyclerView.getChildAt (recyclerView.childCount - 1)
            delta = child.bottom - (recyclerView.scrollY + recyclerView.height)
            viewHeight = child.height

            // A shorter last child lowers the baseline so that a later, taller one can reopen
            // loading; a zero-height child also closes the latch.
            if (viewHeight < lastChildHeight) {
                lastChildHeight = viewHeight
                if (viewHeight == 0)
                    loadTriggered = true
            }

            // A taller last child means the previous page has arrived
            if (loadTriggered && viewHeight > lastChildHeight) {
                loadTriggered = false
                lastChildHeight = viewHeight
            }

            // Close to the end of the list: ask for the next page
            if (!loadTriggered && delta <= 1000) {
                if (reviewView.reviewListener != null)
                    reviewView.reviewListener!!.onLoadMore()
                // The latch closes even when no listener is set, so the request is not repeated
                // until the latch reopens.
                loadTriggered = true
            }
        }
    }
}
