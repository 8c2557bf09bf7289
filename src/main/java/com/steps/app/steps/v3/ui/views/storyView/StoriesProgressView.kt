/*
 * Lays out a horizontal row of StoryProgressBar segments, with the count taken from a styled
 * attribute. Each bar gets a SegmentCallback holding its index, and a spacer sits between
 * neighbouring bars. setProgressUpTo stops every bar and fills those up to an index, while
 * currentBarProgress reads the bar at currentIndex.
 */
package com.steps.app.steps.v3.ui.views.storyView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import aq.AnalyticsLogger

import cp.SegmentCallback
import cp.StoriesListener
import cp.StoryProgressBar

import hi.ViewStyleables

class StoriesProgressView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {
    @JvmField
    val bars = ArrayList<StoryProgressBar>()
    @JvmField
    var segmentCount = -1
    /**
     * Starts at -1, so currentBarProgress throws until this holds a valid bar index.
     */
    @JvmField
    var currentIndex = -1

    fun setStoriesListener(listener: StoriesListener?) {
    }

    val currentBarProgress: Long
        get() = bars[currentIndex].getBarProgress()

    init {
        this.orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, ViewStyleables.StoriesProgressView)
        // Count comes from the first styleable attribute; a missing value gives 0 and no bars.
        segmentCount = array.getInt(0, 0)
        array.recycle()
        bars.clear()
        removeAllViews()
        for (i in 0 until segmentCount) {
            val p = StoryProgressBar(getContext())
            p.setCallback(SegmentCallback(this, i))
            bars.add(p)
            this.addView(p)
            // Spacers go only between bars: three segments give bar, spacer, bar, spacer, bar.
            if (i + 1 < segmentCount) {
                val spacer = View(getContext())
                spacer.layoutParams = spacerLayoutParams
                this.addView(spacer)
            }
        }
    }

    fun setProgressUpTo(idx: Int) {
        for ((i, bar) in bars.withIndex()) {
            bar.isRunning = false
            bar.isPaused = false
            // Listeners are detached before cancel so the cancellation does not reach them.
            if (bar.animator != null) bar.animator!!.removeAllListeners()
            if (bar.animator != null) bar.animator!!.cancel()
            bar.animator = null
            // With three bars and idx 1, bars 0 and 1 fill to max and bar 2 drops to min; idx -1
            // empties every bar.
            if (i <= idx) bar.setProgress(bar.getMax()) else bar.setProgress(bar.getMin())
        }
    }

    companion object {
        @JvmField
        val spacerLayoutParams = LinearLayout.LayoutParams(AnalyticsLogger.dpToPx(4), LinearLayout.LayoutParams.WRAP_CONTENT)
    }
}
