/*
 * A custom ConstraintLayout that inflates the explore slider layout into itself and drives it
 * through a BottomSheetBehavior, which the host assigns after construction. The host also supplies
 * two list adapters: setData feeds the maps list, and setExploreInfo feeds the info list. After an
 * info list is committed, updateVisibility decides which of the two content panes shows, using the
 * sheet state and the toggle button. calculateAlpha turns the behavior's offsets and the system
 * bar inset into a fade value for the content.
 */
package com.steps.app.steps.v3.ui.scenes.home.exporeSlider

import app.util.AppUtils
import app.ui.anim.OneShotLayoutListener
import app.ui.util.ViewHelpers
import Ha.FragmentExploreSliderBinding
import app.explore.model.HomeSearchListener
import app.explore.slider.ExploreSliderInfoWrapper
import app.explore.slider.ExploreSliderListener
import app.explore.slider.SheetStateListener
import app.explore.adapter.ExploreAdapter
import app.steps.explore.ExploreMapsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.ExploreMapsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ExploreSlider(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Must be assigned before calling anything that reads the sheet state (getState,
     * calculateAlpha, collapseSheet, hideSheet, isCollapsed, isHidden, updateVisibility), or a
     * lateinit access error is thrown.
     */
    lateinit var behavior: BottomSheetBehavior<*>

    val binding: FragmentExploreSliderBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.fragment_explore_slider, this)
        // Binding happens only after inflating with this as the root, so the views are attached
        // before bind looks them up.
        binding = FragmentExploreSliderBinding.bind(this)
    }

    // States that are remembered as the last stable state before half-expanding
    private val allowedStates = listOf(
        BottomSheetBehavior.STATE_EXPANDED,
        BottomSheetBehavior.STATE_HIDDEN,
        BottomSheetBehavior.STATE_HALF_EXPANDED,
        BottomSheetBehavior.STATE_COLLAPSED
    )

    var mapsAdapter: ExploreMapsAdapter? = null
    var exploreInfoData: ExploreAdapter? = null
    var sliderListener: ExploreSliderListener? = null
    /**
     * Computed once at construction: 98 dp converted to pixels.
     */
    val peekHeight = AppUtils.intDpToPx(98)
    /**
     * Only collapseSheet writes this, and only with one of allowedStates.
     */
    private var lastStableState = BottomSheetBehavior.STATE_HALF_EXPANDED

    var ignoreStateChanges = false
    private var onClickCallback: (() -> Unit)? = {}
    private var metricsKey: String? = "metrics"
    private val scope = CoroutineScope(Dispatchers.Default)
    var scrollJob: Job? = null
    var dataUpdateListener: HomeSearchListener? = null
    private val mapController = SheetStateListener(context, this)
    private val visibilityRunnable = Runnable { updateVisibility() }

    private fun getState() = behavior.state

    // Content alpha for the given slide offset: fully opaque when the expanded offset
    // is far below the top inset, otherwise fading out between the half-expanded ratio and 0.9
    fun calculateAlpha(slideOffset: Float): Float {
        val margin = AppUtils.intDpToPx(10)
        val topOffset = ViewHelpers.getSystemBarInset(binding.root, true) + margin
        // The threshold is the top system bar inset plus 10 dp plus 100 dp; an expanded offset
        // larger than that keeps the content fully opaque.
        val threshold = AppUtils.intDpToPx(100) + topOffset
        return if (behavior.expandedOffset > threshold) {
            1.0f
        } else {
            // The ratio is clamped to at least 0.6. For example, a ratio of 0.5 becomes 0.6, and a
            // slideOffset of 0.75 gives 1 - 0.15 / 0.3 = 0.5. The result is not clamped, so
            // offsets below 0.6 give more than 1 and offsets above 0.9 give less than 0.
            val ratio = behavior.halfExpandedRatio.let { if (it > 0.6f) it else 0.6f }
            1 - (slideOffset - ratio) / (0.9f - ratio)
        }
    }

    /** The host's listener, which SheetStateListener reaches the home through. */
    val sliderCallback: ExploreSliderListener get() = sliderListener!!

    fun computeAlpha(slideOffset: Float) = calculateAlpha(slideOffset)

    /**
     * Cancels any running scrollJob, then adds a global layout listener built by
     * OneShotLayoutListener on the recycler, which calls invalidate() on this view after the list
     * lays out.
     */
    fun observeRvLayout() {
        scrollJob?.cancel()
        val rv = binding.rvExplore
        rv.viewTreeObserver.addOnGlobalLayoutListener(
            OneShotLayoutListener(rv) {
                invalidate()
            }
        )
    }

    fun collapseSheet() {
        val currentState = behavior.state
        // Dragging and settling states are skipped, so only a resting state is remembered.
        if (allowedStates.contains(currentState)) {
            lastStableState = currentState
        }

        val newState = BottomSheetBehavior.STATE_HALF_EXPANDED

        // Returning early avoids assigning the same state again. Despite the method's name, the
        // target is half-expanded.
        if (getState() == newState) return
        behavior.state = newState
    }

    fun hideSheet() {
        if (isHidden) return
        // The behavior only accepts STATE_HIDDEN when it is hideable, so hideability is switched
        // on first.
        behavior.isHideable = true               // enable
        behavior.state = STATE_HIDDEN            // then hide
    }

    val isCollapsed get() = getState() == BottomSheetBehavior.STATE_COLLAPSED

    val isHidden get() = getState() == STATE_HIDDEN

    fun setData(data: List<ExploreMapsData>) {
        // Does nothing when no maps adapter has been set.
        mapsAdapter?.submitList(data)
    }

    fun setExploreInfo(wrapper: ExploreSliderInfoWrapper) {
        // Visibility is recomputed in the commit callback, so it runs after the new list is
        // applied. With no adapter set, nothing happens.
        exploreInfoData?.submitList(wrapper.exploreSliderInfo) {
            updateVisibility()
        }
    }

    fun updateVisibility() {
        val isCollapsed = isCollapsed
        val isHidden = isHidden

        val shouldHideAll = isCollapsed || isHidden
        val isToggleOn = binding.button.isChecked

        // Collapsed or hidden: both panes are GONE. Otherwise a checked toggle shows the list and
        // hides the info pane, and an unchecked toggle does the reverse. At most one pane is ever
        // VISIBLE.
        val rvVisibility = if (shouldHideAll || !isToggleOn) GONE else VISIBLE
        val rootVisibility = if (shouldHideAll || isToggleOn) GONE else VISIBLE

        binding.rvExplore.visibility = rvVisibility
        binding.exploreInfo.root.visibility = rootVisibility
    }
}
