/*
 * Builds the explore bottom sheet: the constructor inflates its layout into itself and binds the
 * child views, throwing if any is missing. The owner must assign behavior before any
 * state-dependent call, because collapseSheet, isCollapsed, isHidden and showExploreData all go
 * through behavior.state. showExploreData fills the title and the map adapter and can open a
 * hidden sheet to half height. animateTitle slides the title and fades the count in or out.
 */
package com.steps.app.steps.v3.ui.scenes.launch.exporeSlider

import analytics.AnalyticsLogger
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import bindings.IconTitleBinding
import bindings.PostHeaderBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.explore.ExploreModel
import com.steps.app.steps.v3.ui.views.CircularGradientProgressView
import listener.SliderStateListener
import map.MapsAdapter
import slider.DialogHeightListener
import slider.ExploreSliderCallback
import slider.SheetState
import slider.SliderSheetCallback

/**
 * ConstraintLayout holding the explore sheet: a list of map cards shown through [MapsAdapter]
 * and a [BottomSheetBehavior] that moves the sheet between its states.
 */
class ExploreSlider(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: PostHeaderBinding

    init {
        // This must run before bindViews, which looks the children up inside this view.
        LayoutInflater.from(context).inflate(R.layout.fragment_explore_slider, this)
        binding = bindViews()
    }

    /**
     * Must be assigned before any method that reads state, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<*>

    var mapsAdapter: MapsAdapter? = null
    private var sliderCallback: ExploreSliderCallback? = null
    val peekHeight: Int = AnalyticsLogger.dpToPx(90)

    var sheetState: SheetState = SheetState.UNKNOWN

    private var dialogHeightListener: DialogHeightListener? = null
    var stateListener: SliderStateListener? = null

    var previousState = -1
    /**
     * While this is null, showExploreData never records a pending expand and always takes its
     * other branch.
     */
    var isExpandPending: Boolean? = false

    val sheetCallback = SliderSheetCallback(this)

    /**
     * Looks up each required child in a fixed order, setting id before each lookup so the
     * exception names the first missing view. For example, if tvExploreMap is absent, id still
     * holds R.id.tvExploreMap when the method throws.
     */
    private fun bindViews(): PostHeaderBinding {
        var id = R.id.cpbLoaderSlider
        val cpbLoaderSlider = ViewBindings.findChildViewById(this, R.id.cpbLoaderSlider) as CircularGradientProgressView?
        if (cpbLoaderSlider != null) {
            id = R.id.handLine
            val handLine = ViewBindings.findChildViewById(this, R.id.handLine) as TextView?
            if (handLine != null) {
                id = R.id.handLineClickableArea
                val handLineClickableArea: View? = ViewBindings.findChildViewById(this, R.id.handLineClickableArea)
                if (handLineClickableArea != null) {
                    id = R.id.rvMaps
                    val rvMaps = ViewBindings.findChildViewById(this, R.id.rvMaps) as RecyclerView?
                    if (rvMaps != null) {
                        id = R.id.tvCountExploring
                        val tvCountExploring = ViewBindings.findChildViewById(this, R.id.tvCountExploring) as TextView?
                        if (tvCountExploring != null) {
                            id = R.id.tvExploreMap
                            val tvExploreMap = ViewBindings.findChildViewById(this, R.id.tvExploreMap) as TextView?
                            if (tvExploreMap != null) {
                                id = R.id.vWorkInProgress
                                val vWorkInProgress: View? = ViewBindings.findChildViewById(this, R.id.vWorkInProgress)
                                if (vWorkInProgress != null) {
                                    // Children of vWorkInProgress are tracked with their own
                                    // innerId and resolved through that view's resources, so a
                                    // missing icon, description or title is reported by its own
                                    // name.
                                    var innerId = R.id.ivIcon
                                    val ivIcon = ViewBindings.findChildViewById(vWorkInProgress, R.id.ivIcon) as ImageView?
                                    if (ivIcon != null) {
                                        innerId = R.id.tvDesc
                                        val tvDesc = ViewBindings.findChildViewById(vWorkInProgress, R.id.tvDesc) as TextView?
                                        if (tvDesc != null) {
                                            innerId = R.id.tvTitle
                                            val tvTitle = ViewBindings.findChildViewById(vWorkInProgress, R.id.tvTitle) as TextView?
                                            if (tvTitle != null) {
                                                // Throws ClassCastException if vWorkInProgress is
                                                // not a ConstraintLayout.
                                                val layout = vWorkInProgress as ConstraintLayout
                                                val workInProgress = IconTitleBinding(layout, ivIcon, tvDesc, tvTitle, layout, 20)
                                                return PostHeaderBinding(
                                                    this, cpbLoaderSlider, handLine, handLineClickableArea,
                                                    rvMaps, tvCountExploring, tvExploreMap, workInProgress
                                                )
                                            }
                                        }
                                    }
                                    val resourceName = vWorkInProgress.resources.getResourceName(innerId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setDialogHeightListener(listener: DialogHeightListener) {
        this.dialogHeightListener = listener
    }

    /**
     * Hides the counter for zero or negative counts but still formats its text. With a count of 3,
     * the view shows exploring_count filled in with 3.
     */
    fun setExploreCount(count: Long) {
        (binding.tvCountExploring as TextView).visibility = if (count > 0L) View.VISIBLE else View.GONE
        (binding.tvCountExploring as TextView).text = context.getString(R.string.exploring_count, count)
    }

    fun setExploreSliderCallback(callback: ExploreSliderCallback) {
        sliderCallback = callback
    }

    /**
     * A hidden sheet (state 5) stays hidden, and an already collapsed one (state 4) is left alone.
     * Any other state is moved to collapsed.
     */
    fun collapseSheet() {
        if (state == 5) return
        if (state != 4) behavior.state = 4
    }

    /**
     * Passing false only undoes a rightward shift. If the title was never moved, no animation
     * starts and the count's alpha is left as it is.
     */
    fun animateTitle(animate: Boolean) {
        if (animate) {
            // Integer division centres the title, then 14 dp is subtracted. With a 1080 px view, a
            // 400 px title and 3x density, this gives 340 - 42 = 298 px.
            val translateTo = ((width - (binding.tvExploreMap as TextView).width) / 2).toFloat() - AnalyticsLogger.dpToPx(14)
            (binding.tvExploreMap as TextView).animate().translationX(translateTo)
            (binding.tvCountExploring as TextView).animate().alpha(0.0f)
        } else if ((binding.tvExploreMap as TextView).translationX > 0.0) {
            (binding.tvExploreMap as TextView).animate().translationX(0.0f)
            (binding.tvCountExploring as TextView).animate().alpha(1.0f)
        }
    }

    private fun setTvExploreMap(model: ExploreModel) {
        (binding.tvExploreMap as TextView).text = model.sheetTitle
        (binding.tvExploreMap as TextView).post {
            // Deferred with post, so the collapsed check and the width that animateTitle reads
            // happen later rather than during the text change. Only a collapsed sheet gets its
            // title shifted.
            if (behavior.state == 4) {
                animateTitle(true)
            }
        }
    }

    fun isCollapsed(): Boolean = state == 4

    fun isHidden(): Boolean = state == 5

    fun showExploreData(data: ExploreModel, show: Boolean) {
        setTvExploreMap(data)
        // A null map list becomes an empty one, and the items are copied into a new ArrayList
        // before being handed to the adapter.
        mapsAdapter?.setItems(ArrayList(data.maps ?: emptyList()))
        if (!show) return
        val sheetBehavior = behavior
        val currentState = sheetBehavior.state
        // Only a hidden (5) or settling (2) sheet is opened. Any other state returns here with
        // only the title and items updated.
        if (currentState != 5 && currentState != 2) return
        if (sheetBehavior.I && isExpandPending != null) {
            isExpandPending = true
        } else {
            sheetBehavior.J(false)
        }
        // Every path that reaches this point ends at the half-expanded state (6), and sheetState
        // is kept in step as HALF.
        behavior.state = 6
        sheetState = SheetState.HALF
    }

    private val state: Int
        get() = behavior.state
}
