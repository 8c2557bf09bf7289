package app.map.viewmodel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.steps.app.steps.v3.ui.views.MapUpdateView
import kotlin.math.absoluteValue

/**
 * Modes 0 and 1 update a page indicator on a holder or a view. Mode 2, set by the second
 * constructor, scales and fades visible children while paging; in mode 2, a null `pages` skips the
 * transform.
 */
class PageTransformListener : p4.g_2 {

    val mode: Int
    val target: Any?
    var pages: Any? = null

    constructor(o: Any?, list: List<*>, i: Int) : super() {
        this.mode = i
        this.target = o
        this.pages = list
    }

    constructor(c: p4.f_2) : super() {
        this.mode = 2
        this.target = c
    }

    private fun clearPageOffset(i: Int) {
    }

    private fun resetPageOffset(i: Int) {
    }

    override fun a(i: Int) {
    }

    override fun b(i: Int, f: Float, i1: Int) {
        when (mode) {
            2 -> {
                val h = pages as p4.h_2?
                if (h != null) {
                    val f2 = -f
                    val manager = target as LinearLayoutManager
                    var i2 = 0
                    while (i2 < manager.w()) {
                        val childAt: View? = manager.v(i2)
                        if (childAt != null) {
                            // Distance from the current page: 0 is centred and ±1 is a neighbour.
                            // The scroll fraction moves it continuously between these.
                            val l = (androidx.recyclerview.widget.a_2.M(childAt) - i) + f2

                            val width = childAt.width
                            val height = childAt.height
                            val COMPACT = 0.85f
                            // More than one page away on either side is fully transparent.
                            if (l < -1.0f) {
                                childAt.alpha = 0.0f
                            } else if (l <= 1.0f) {
                                val f5 = 1.0f - l.absoluteValue
                                // Scale never drops below 0.85. For example, l = 0.1 gives 0.9 and
                                // l = 0.5 gives 0.85.
                                val scaleX = COMPACT.coerceAtLeast(f5)
                                val vertMargin = height * (1.0f - scaleX) / 2
                                val horzMargin = width * (1.0f - scaleX) / 2
                                // Pages left of centre and right of centre are shifted by opposite
                                // amounts of the vertical margin.
                                if (l < 0.0f) {
                                    childAt.translationX = horzMargin - vertMargin / 2
                                } else {
                                    childAt.translationX = horzMargin + vertMargin / 2
                                }
                                childAt.scaleX = scaleX
                                childAt.scaleY = scaleX
                                // Fade from 0.5 at the smallest scale to 1.0 at full size
                                childAt.alpha = (scaleX - COMPACT) / (1.0f - COMPACT) * 0.5f + 0.5f
                            } else {
                                childAt.alpha = 0.0f
                            }
                        } else {
                            // A null child throws instead of being skipped.
                            throw IllegalStateException(
                                "LayoutManager returned a null child at pos " +
                                    "$i2/${manager.w()} while transforming pages"
                            )
                        }
                        i2++
                    }
                }
            }
            else -> return
        }
    }

    override fun c(i: Int) {
        val target = this.target
        when (mode) {
            0 -> {
                // The indicator is 1-based: page index 0 shows as 1 of size.
                val size = (pages as List<*>).size
                (target as MapUpdateViewHolder2).setPageIndicator(i + 1, size)
            }
            1 -> {
                val size = (pages as List<*>).size
                (target as MapUpdateView).setPageIndicator(i + 1, size)
            }
            else -> return
        }
    }
}
