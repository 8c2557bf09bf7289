/*
 * A bottom-sheet panel for place details that inflates a loading line, a second child view, a
 * RecyclerView and a shimmer layout. Its sheet logic runs through a BottomSheetBehavior that is
 * assigned from outside. behavior is lateinit, so changeHeaderHeight, expand and collapseSheet may
 * run only after it has been set. While the sheet slides, updateSlideOffset moves the content down
 * by the top inset once the slide passes 30%. computeSlideFraction maps a bottom coordinate to a
 * clamped fraction of the screen height that is left after the reserved and margin sizes.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.SummaryBinding
import app.interop.SharedHelpers
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.feed.MapUpdateAdapter
import app.place.StepFragmentCallbacks
import app.util.AppUtils as Dimensions
import app.mapupdate.PlaceInfoSliderCallback
import viewlookup.ViewLookups

class PlaceInfoSliderView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Looks up the four required children in turn. If one is absent, missingId holds its ID, and
     * the exception names it.
     */
    val binding: SummaryBinding = run {
        LayoutInflater.from(context).inflate(2131558746, this)
        var missingId = 2131362283
        val loading = ViewLookups.findChildViewById(this, 2131362283) as HandLineLoading?
        if (loading != null) {
            missingId = 2131362284
            val line = ViewLookups.findChildViewById(this, 2131362284)
            if (line != null) {
                missingId = 2131362680
                val recycler = ViewLookups.findChildViewById(this, 2131362680) as RecyclerView?
                if (recycler != null) {
                    missingId = 2131362720
                    val shimmer = ViewLookups.findChildViewById(this, 2131362720) as ShimmerFrameLayout?
                    if (shimmer != null) {
                        return@run SummaryBinding(this, loading, line, recycler, shimmer, 5)
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Computed on first use and then cached for the life of this view, so later inset changes are
     * not picked up here.
     */
    private val topInsets by lazy { SharedHelpers.getTopInsets(this@PlaceInfoSliderView, resources) }

    /**
     * Starts at the PEEK_HEIGHT default, then follows changeHeaderHeight.
     */
    var currentPeekHeight: Int = PEEK_HEIGHT

    private val getTopInsets: Float get() = topInsets.toFloat()

    lateinit var behavior: BottomSheetBehavior<PlaceInfoSliderView>
    var sliderListener: MapUpdateAdapter? = null
    var sliderCallback: StepFragmentCallbacks? = null
    val snapStates: List<Int> = listOf(
        BottomSheetBehavior.STATE_EXPANDED,
        BottomSheetBehavior.STATE_HIDDEN,
        BottomSheetBehavior.STATE_HALF_EXPANDED,
        BottomSheetBehavior.STATE_COLLAPSED,
    )
    val touchHandler = PlaceInfoSliderCallback(this, context)

    /**
     * Example with a 24 px top inset: slideOffset 0.65 gives (0.65 − 0.3) / 0.7 = 0.5, so all
     * three views move down 12 px. At 1.0 they move the full inset. At 0.3 or below, including the
     * negative offsets of a hiding sheet, they stay at 0.
     */
    fun updateSlideOffset(slideOffset: Float) {
        // Progress past 30% of the slide, rescaled to 0..1
        val mediumDrawingOffset = 0.3f
        val mediumDrawingOffsetSlide = slideOffset - mediumDrawingOffset
        val mediumProgress = if (slideOffset >= mediumDrawingOffset) {
            mediumDrawingOffsetSlide / (1f - mediumDrawingOffset)
        } else {
            0f
        }

        (binding.bottomBar as HandLineLoading).translationY = getTopInsets * mediumProgress
        binding.pager.translationY = getTopInsets * mediumProgress
        (binding.avatar as RecyclerView).translationY = getTopInsets * mediumProgress
    }

    /** The place header's measured height becomes the sheet's peek height. */
    fun changeHeaderHeight(height: Int) {
        // The value is stored here as well as on the behavior, so currentPeekHeight always matches
        // the last peek height this method applied.
        currentPeekHeight = height
        behavior.peekHeight = height
    }

    /** The loading line over the slider while the place's reviews load. */
    fun showLoading(loading: Boolean) {
        binding.bottomBar.visibility = if (loading) VISIBLE else GONE
    }

    fun expand() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun collapseSheet() {
        behavior.apply {
            // Collapses only when the sheet is not already collapsed and is draggable. A sheet
            // that cannot be dragged keeps its current state.
            if (state != BottomSheetBehavior.STATE_COLLAPSED) {
                if (isDraggable) {
                    state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Example, with the constants in pixels: if the screen is 2000 px tall, BOTTOM_RESERVED is 224
     * px, BOTTOM_MARGIN 50 px and OFFSET_TOP 64 px, the denominator is 2000 − 224 − 50 = 1726. A
     * bottom of 400 then gives 464 / 1726 ≈ 0.27. Results are clamped to 0.01..0.99, so 0 and 1
     * are never returned.
     */
    internal fun computeSlideFraction(bottom: Float): Float {
        val h = SharedHelpers.getScreenBounds(context).height() - BOTTOM_RESERVED
        val denom = (h - BOTTOM_MARGIN)
        val fraction = (bottom + OFFSET_TOP) / denom
        return fraction.coerceIn(0.01f, 0.99f)
    }

    /**
     * Each size is converted once, when the companion object is first used.
     */
    companion object {
        val PEEK_HEIGHT = Dimensions.intDpToPx(302)
        val OFFSET_TOP = Dimensions.intDpToPx(32)
        val COLLAPSED_HEIGHT = Dimensions.intDpToPx(78)
        val BOTTOM_RESERVED = Dimensions.intDpToPx(112)
        val BOTTOM_MARGIN = Dimensions.intDpToPx(25)
    }
}
