/*
 * On each page selection, reports a one-based position and the page count to a card holder or a
 * view; the scroll callbacks and both offset helpers are empty.
 */
package app.map.viewmodel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.steps.app.steps.v3.ui.views.MapUpdateView
import kotlin.math.absoluteValue

/**
 * Modes 0 and 1 update a page indicator on a holder or a view. Mode 2, which scaled and faded
 * pages, is kept out (PageTransformListener.kinds-out.kt).
 */
class PageTransformListener : ViewPager2.OnPageChangeCallback {

    val mode: Int
    val target: Any?
    var pages: Any? = null

    /**
     * target must match mode (MapUpdateViewHolder2 for 0, MapUpdateView for 1) or the cast in
     * onPageSelected fails.
     */
    constructor(o: Any?, list: List<*>, i: Int) : super() {
        this.mode = i
        this.target = o
        this.pages = list
    }

    private fun clearPageOffset(i: Int) {
    }

    private fun resetPageOffset(i: Int) {
    }

    override fun onPageScrollStateChanged(i: Int) {
    }

    override fun onPageScrolled(i: Int, f: Float, i1: Int) {
    }

    override fun onPageSelected(i: Int) {
        val target = this.target
        when (mode) {
            0 -> {
                // Selecting index 2 of a five-item pages list reports 3 and 5.
                val size = (pages as List<*>).size
                (target as MapUpdateViewHolder2).setPageIndicator(i + 1, size)
            }
            1 -> {
                val size = (pages as List<*>).size
                (target as MapUpdateView).updateImageCounter(i + 1, size)
            }
            else -> return
        }
    }
}
