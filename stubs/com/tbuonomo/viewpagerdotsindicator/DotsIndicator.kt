// Stand-in for the dots page indicator (com.tbuonomo:dotsindicator, not served here): a frame that
// holds the row of dots, which may be clickable.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.util.AttributeSet
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val linearLayout = LinearLayout(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }

    var dotsClickable = true

    /** Shows a dot for each page of [pager], the current one opaque, and follows its page changes. */
    fun attachTo(pager: ViewPager2) {
        val size = (8 * resources.displayMetrics.density).toInt()
        val update = {
            linearLayout.removeAllViews()
            repeat(pager.adapter?.itemCount ?: 0) { page ->
                val dot = View(context).apply { setBackgroundColor(Color.WHITE); alpha = if (page == pager.currentItem) 1f else 0.4f }
                linearLayout.addView(dot, LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 2 })
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = update()
        })
        update()
    }
}
