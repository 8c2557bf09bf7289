/*
 * Lets vertical drags on a RecyclerView slide the whole list between a top and a bottom edge,
 * moving companion views by the same offset. The edges and mid line come from the list's bounds
 * and padding at construction and are refreshed by updateBounds. A touch-down refreshes them and
 * records the start point, moves reposition the list instantly, and a lift snaps it to an edge.
 * animateTo is the one path for motion and attaches a SlideAction so the listener can react to
 * reaching an edge.
 */
package app.swipe

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.anim.AnimatorFinishListener
import app.util.AppUtils

class SlidingPanelListener(
    val recycleView: RecyclerView,
    val views: Array<View>,
    val listener: ExploreListener?
) : RecyclerView.OnItemTouchListener {

    var startX = 0f
    var startY = 0f
    var topY = 0f
    var bottomY = 0f
    var midY = 0f
    /**
     * In dp, converted by AppUtils.intDpToPx before it is taken off the bottom edge.
     */
    val bottomOffset = 0
    /**
     * Each companion view's Y keyed by view id, recorded the first time the view is seen visible.
     */
    val initialYs = HashMap<Int, Float>()
    val paddingSum = recycleView.paddingTop + recycleView.paddingBottom
    
    /**
     * Only grows, in updateBounds, so it holds the largest height minus padding seen so far.
     */
    var visibleHeight = recycleView.height - paddingSum
    val enabled = true

    init {
        topY = recycleView.top.toFloat()
        bottomY = recycleView.bottom.toFloat() - AppUtils.intDpToPx(bottomOffset)
        // Integer halving: topY 100 and visibleHeight 801 give midY 500.
        midY = topY + visibleHeight / 2
        startX = recycleView.x
        startY = recycleView.y
        updateBounds()
    }

    fun isCollapsed(): Boolean {
        // Also true for a leftover under 1px, since the absolute gap is truncated: topY 0, bottomY
        // 40.6, padding 40 gives 0.
        return Math.abs(bottomY - topY - paddingSum).toInt() == 0
    }

    fun hasScrollableContent(): Boolean {
        // False once the list's current y equals bottomY.
        return (recycleView.adapter?.itemCount ?: 0) > 0 && bottomY != recycleView.y
    }

    // Grows the remembered height and, once it grows, recomputes the edges; also records the start Y of visible views.
    fun updateBounds() {
        val rv = this.recycleView
        // A list growing from 500 to 800 usable px gives diff 300; shrinking gives a negative
        // diff, which is ignored.
        val diff = (rv.height - paddingSum) - visibleHeight
        if (diff > 0) {
            visibleHeight += diff
        }
        val collapsed = isCollapsed()
        // Edges move only when the list is collapsed and its height grew; unlike init, topY here
        // subtracts paddingTop.
        if (collapsed) {
            val top = rv.top - rv.paddingTop.toFloat()
            val bottom = rv.bottom.toFloat() - AppUtils.intDpToPx(bottomOffset)
            if (diff > 0) {
                initialYs.clear()
                topY = top
            }
            if (diff > 0) {
                bottomY = bottom
            }
            val mid = topY + visibleHeight / 2
            if (diff > 0) {
                midY = mid
            }
        }
        for (v in views) {
            val id = v.id
            // A position is taken once; later calls skip known ids even if the view has moved.
            if (!initialYs.containsKey(id)) {
                if (v.visibility == View.VISIBLE) {
                    initialYs[id] = v.y
                }
            }
        }
    }

    fun animateTo(targetY: Float, direction: SlideDirection?, duration: Long) {
        var y = targetY
        updateBounds()
        // A direction overrides targetY with the current edge.
        if (direction === SlideDirection.DIRECTION_TOP) {
            y = topY
        } else if (direction === SlideDirection.DIRECTION_BOTTOM) {
            y = bottomY
        }

        val rv = this.recycleView
        // Cancelling first keeps each drag step from stacking on an animation still running.
        rv.animate().cancel()
        rv.clearAnimation()
        rv.animate()
            .y(y)
            .setDuration(duration)
            .setListener(AnimatorFinishListener(SlideAction(y, this)))
            .start()

        // The other views follow the list by the same offset from their recorded positions
        val diff = y - topY
        for (v in views) {
            if (initialYs.containsKey(v.id)) {
                val initialY = initialYs[v.id]
                v.animate().y(diff + (initialY ?: 0f)).setDuration(duration).start()
            }
        }
    }

    fun collapse() {
        // Collapses when there are items and the list is not already at bottomY, or when the edges
        // are apart.
        if (hasScrollableContent() || !isCollapsed()) {
            animateTo(bottomY, SlideDirection.DIRECTION_BOTTOM, 300L)
        }
    }

    fun expand() {
        if (!isCollapsed()) {
            animateTo(topY, SlideDirection.DIRECTION_TOP, 300L)
        }
    }

    fun getDirection(x: Float, y: Float): SlideDirection {
        val dx = Math.abs(startX - x)
        val dy = Math.abs(startY - y)
        if (dx > dy) {
            // Needs more than 20px along the dominant axis: start (100,100) and (130,110) give
            // RIGHT; (110,105) gives UNKNOWN.
            if (startX < x && Math.abs(x - startX) > 20.0f) {
                return SlideDirection.DIRECTION_RIGHT
            }
            if (startX > x && Math.abs(x - startX) > 20.0f) {
                return SlideDirection.DIRECTION_LEFT
            }
        } else {
            if (startY < y && Math.abs(y - startY) > 20.0f) {
                return SlideDirection.DIRECTION_BOTTOM
            }
            if (startY > y && Math.abs(y - startY) > 20.0f) {
                return SlideDirection.DIRECTION_TOP
            }
        }
        return SlideDirection.UNKNOWN
    }

    override fun onRequestDisallowInterceptTouchEvent(disallow: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {}

    // Drags the list with vertical moves and snaps it to the nearer edge when the finger is lifted
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        if (!enabled) return false
        when (event.action) {
            // MotionEvent.ACTION_MOVE.
            2 -> {
                val dir = getDirection(event.rawX, event.rawY)
                val dy = event.rawY - startY
                if (dir === SlideDirection.DIRECTION_TOP || dir === SlideDirection.DIRECTION_BOTTOM) {
                    val targetY = topY + dy
                    // Offsets are measured from the touch start, not the current position; drags
                    // reaching or passing either edge are ignored.
                    if (targetY > topY && targetY < bottomY) {
                        animateTo(targetY, null, 0L)
                    }
                }
            }
            // ACTION_DOWN: refreshes bounds before recording the start, so later offsets use
            // current edges.
            0 -> {
                updateBounds()
                startX = event.rawX
                startY = event.rawY
            }
            // ACTION_UP.
            1 -> {
                val dir = getDirection(event.rawX, event.rawY)
                val dy = event.rawY - startY
                val targetY = topY + dy
                if (dir === SlideDirection.DIRECTION_TOP || dir === SlideDirection.DIRECTION_BOTTOM || dir === SlideDirection.DIRECTION_LEFT || dir === SlideDirection.DIRECTION_RIGHT) {
                    // With topY 100 and midY 500, dy 350 gives 450 and snaps up; dy 450 gives 550
                    // and snaps down.
                    val finalY = if (targetY <= midY) topY else bottomY
                    animateTo(finalY, null, 0L)
                    // True claims the gesture from the RecyclerView for vertical lifts; horizontal
                    // lifts still snap but return false.
                    return !(dir === SlideDirection.DIRECTION_LEFT || dir === SlideDirection.DIRECTION_RIGHT)
                }
            }
        }
        return false
    }
}
