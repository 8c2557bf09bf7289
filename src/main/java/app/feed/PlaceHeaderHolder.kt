/*
 * Holds the place-profile header row and drives its expandable block. The constructor sets up the
 * horizontal inner list and routes each clickable view to a numbered ProfileClickHandler, which
 * also builds the list's adapters lazily. collapse() and expand() animate the block's container
 * height and rotate the caret, and when each animation ends they toggle the bottom divider through
 * the same handler. Both reach the fragment's view model through headerClickListener.owner, which
 * must be an AnalyticsHolder2. contentHeight links them: collapse records the open height that
 * expand later animates back to.
 */
package app.feed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import databinding.PlaceBinding as PlaceHeaderBinding
import app.mapupdate.HeaderHeightFunctionAdapter
import app.jalvaria.MixedTaskAdapter
import app.adapter.diff.TagEditAdapter
import app.place.PlaceProfileFragment as AnalyticsHolder2
import app.ui.anim.AnimatorFinishListener
import app.ui.anim.HeightAnimationListener
import app.ui.anim.VisibilityAnimatorListener
import app.ui.util.setOnDebouncedClickListener
import app.ui.util.setVisible
import kotlinx.coroutines.launch

class PlaceHeaderHolder(
    val binding: PlaceHeaderBinding,
    val headerBindListener: HeaderHeightFunctionAdapter,
    val headerClickListener: MixedTaskAdapter
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * -1 means no height has been recorded yet; collapse() also treats 0 as unrecorded and
     * measures again.
     */
    var contentHeight = -1

    /**
     * ProfileClickHandler is a () -> Any, so it serves as the lazy initializer: action 9 builds a
     * PlaceCategoryAdapter whose clicks run action 2, and action 10 builds a TagEditAdapter whose
     * clicks run action 3.
     */
    val sliderState by lazy(ProfileClickHandler(this, 9))
    val tooltipState by lazy(ProfileClickHandler(this, 10))

    /** The header list's adapters as MapUpdateAdapter reads them: categories and tags. */
    val categoriesAdapter: Lazy<PlaceCategoryAdapter> = lazy { sliderState as PlaceCategoryAdapter }
    /**
     * Both casts run only on first access and match the types that actions 9 and 10 return.
     */
    val tagsAdapter: Lazy<TagEditAdapter> = lazy { tooltipState as TagEditAdapter }

    init {
        val context = binding.root.context
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val ui = binding
        ui.recycler.layoutManager = layoutManager
        // The inner list sits inside the scrolling page, so it takes no part in nested scrolling.
        // Change animations are turned off next, so a rebound item updates in place without the
        // default crossfade; that cast assumes the list keeps a SimpleItemAnimator.
        ui.recycler.isNestedScrollingEnabled = false
        (ui.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Each view gets its own action number: 11 post, 12 website, 13 address, 14 hours, 15 call
        // and 16 feedback (handled by the handler's else branch). 0 is the header root and 1 the
        // header image; they open the menu with false and true.
        ui.cardShareExperience.setOnDebouncedClickListener(ProfileClickHandler(this, 11))
        ui.tvWebsite.setOnDebouncedClickListener(ProfileClickHandler(this, 12))
        ui.tvAddress.setOnDebouncedClickListener(ProfileClickHandler(this, 13))
        ui.tvHours.setOnDebouncedClickListener(ProfileClickHandler(this, 14))
        ui.tvCall.setOnDebouncedClickListener(ProfileClickHandler(this, 15))
        ui.expandBlock.tvFeedback.setOnDebouncedClickListener(ProfileClickHandler(this, 16))
        ui.header.root.setOnDebouncedClickListener(ProfileClickHandler(this, 0))
        ui.header.image.setOnDebouncedClickListener(ProfileClickHandler(this, 1))
    }

    fun collapse() {
        val view = binding.expandBlock.contentContainer

        // Remember the expanded height so expand() can animate back to it
        if (contentHeight == -1 || contentHeight == 0) {
            contentHeight = view.height
        }

        // Shrinks from the current measured height to 1, not 0, over 200 ms. The listeners apply
        // each value to the container's height, and action 8 shows the bottom divider when the
        // animation finishes.
        val valueAnimator =
            ValueAnimator.ofInt(view.measuredHeight, 1).apply {
                addUpdateListener(HeightAnimationListener(view, 0))
                addListener(VisibilityAnimatorListener(view, 0))
                interpolator = LinearInterpolator()
                duration = 200
                // Runs while the animator is being built, so the container is marked hidden before
                // start(); action 4 reads this visibility to pick the next toggle.
                view.setVisible(false)
                addListener(AnimatorFinishListener(ProfileClickHandler(this@PlaceHeaderHolder, 8), 0))
            }
        valueAnimator.start()
        // Rotating to 0 degrees returns the caret to its collapsed pose; expand() turns it to 180.
        ObjectAnimator.ofFloat(binding.expandBlock.ivCaretDown, "rotation", 0f).apply {
            duration = 200
            start()
        }

        val viewModel = (headerClickListener.owner as AnalyticsHolder2).viewModel
        // The refresh runs in the view model's scope, so it is not tied to this holder or to the
        // animation.
        viewModel.viewModelScope.launch { viewModel.refreshSettings() }
    }

    fun expand() {
        val viewModel = (headerClickListener.owner as AnalyticsHolder2).viewModel
        // syncPlace starts before the animation and is not awaited, because launch returns at
        // once.
        viewModel.viewModelScope.launch { viewModel.syncPlace() }
        val view = binding.expandBlock.contentContainer
        // Grows from 1 to the height that collapse() recorded, and action 7 hides the bottom
        // divider when it finishes. Example: a container 320 px tall collapses to 1 and later
        // expands from 1 to 320.
        val valueAnimator = ValueAnimator.ofInt(1, contentHeight).apply {
            addUpdateListener(HeightAnimationListener(view, 1))
            addListener(VisibilityAnimatorListener(view, 1))
            interpolator = LinearInterpolator()
            duration = 200
            view.setVisible(true)
            addListener(AnimatorFinishListener(ProfileClickHandler(this@PlaceHeaderHolder, 7), 1))
        }
        valueAnimator.start()
        // The bottom block is hidden at once, without animation, and nothing in this holder shows
        // it again.
        binding.bottomBlock.root.visibility = View.GONE

        ObjectAnimator.ofFloat(binding.expandBlock.ivCaretDown, "rotation", 180f).apply {
            duration = 200
            start()
        }
    }

    /**
     * Resolves colorRes once and applies it to the text and to every non-null relative compound
     * drawable (start, top, end, bottom), so the icons match the text.
     */
    fun tintTextAndDrawables(view: TextView, colorRes: Int) {
        val context = itemView.context
        val color = ContextCompat.getColor(context, colorRes)

        view.setTextColor(color)

        view.compoundDrawablesRelative.filterNotNull().forEach {
            it.setTint(color)
        }
    }
}
