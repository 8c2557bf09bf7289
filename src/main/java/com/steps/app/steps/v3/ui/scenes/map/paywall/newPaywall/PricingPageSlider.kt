package com.steps.app.steps.v3.ui.scenes.map.paywall.newPaywall

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.paywall.PlansTask

/**
 * The paywall's slider of pricing pages, scrolled sideways. Each time a scroll settles, the
 * listener given to [setupSlider] hears it (the paywall logs the pricing screen as scrolled).
 */
class PricingPageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    class Binding(val pagesList: RecyclerView)

    val binding = Binding(
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }.also { addView(it) }
    )

    var listener: PlansTask? = null

    fun setupSlider(listener: PlansTask) {
        this.listener = listener
        binding.pagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) listener.refresh()
            }
        })
    }
}
