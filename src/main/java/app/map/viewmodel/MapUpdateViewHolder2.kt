/*
 * Binds one steps card in a RecyclerView. Its init wires click handlers on the icon, the two
 * action buttons, the root, the container and the bottom bar, and sets up the expandable
 * description text. The two show methods make the action buttons visible and enabled, styled as a
 * pair: one outlined, one filled. setPageIndicator writes the current page and the page count into
 * the subtitle, and PageTransformListener calls it in mode 0 on each page change.
 */
package app.map.viewmodel

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.StepsBinding
import app.clicks.ViewClickListener
import app.ui.util.setOnDebouncedClickListener as setSafeClickListener
import d1.ErrorSink as HolderListener
import app.util.AppUtils.Companion.intDpToPx as dpToPx
import seemore.TextLineLimit as SeeMoreLength
import app.map.viewmodel.MapUpdateActionCallback as HolderClickHandler
import com.google.android.material.button.MaterialButton
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.views.StepsSeeMoreTextView
import com.steps.app.steps.v3.ui.views.setTextMaxLength
import com.steps.app.steps.v3.ui.views.setSeeMoreTextColor

class MapUpdateViewHolder2(val binding: StepsBinding, val listener: HolderListener) : RecyclerView.ViewHolder(binding.root) {

    init {
        val view: View = binding.root
        val userIcon: ImageView = binding.icon
        // Each debounced callback gets this holder and its own code (0 icon, 1 actionBar, 2
        // headerLayout, 3 root, 4 bottomBar), which is how a single handler type is shared across
        // views.
        userIcon.setSafeClickListener(HolderClickHandler(this, 0))
        val btnPositive = binding.actionBar as MaterialButton
        btnPositive.setSafeClickListener(HolderClickHandler(this, 1))
        val btnNegative = binding.headerLayout as MaterialButton
        btnNegative.setSafeClickListener(HolderClickHandler(this, 2))
        view.setSafeClickListener(HolderClickHandler(this, 3))
        // The container alone takes a plain, non-debounced listener, built with code 12.
        val scheduler = ViewClickListener(this, 12)
        binding.container.setOnClickListener(scheduler)
        val tvViewOnMap = binding.bottomBar as MaterialButton
        tvViewOnMap.setSafeClickListener(HolderClickHandler(this, 4))
        val color: Int = ContextCompat.getColor(view.context, R.color.black_44)
        val seeMoreTextView = binding.seeMoreText as StepsSeeMoreTextView
        seeMoreTextView.setTextColor(color)
        // The text is cut at SeeMoreLength.DEFAULT, and the two strings read below become its
        // ellipsis and see-less labels.
        seeMoreTextView.setTextMaxLength(SeeMoreLength.DEFAULT)
        seeMoreTextView.setSeeMoreTextColor(R.color.flatButtonText)
        val string: String = view.context.getString(R.string.ads_text_see_more)
        val string2: String = view.context.getString(R.string.feed_item_description_see_less)
        seeMoreTextView.ellipsisText = string
        seeMoreTextView.seeLessText = string2
        seeMoreTextView.setOnLongClickListener(LongClickHandler(0))
    }

    /**
     * Outlined style for headerLayout: a 1 dp stroke and text that share color_60A5FA, with the
     * background tint taken from a color id given as a raw number.
     */
    fun showNegativeButton() {
        val viewBinding = binding
        val buttonSetRoute = viewBinding.headerLayout as MaterialButton
        buttonSetRoute.visibility = View.VISIBLE
        buttonSetRoute.isEnabled = true
        val primaryAction = ColorStateList.valueOf(ContextCompat.getColor(viewBinding.root.context, R.color.color_60A5FA))
        buttonSetRoute.strokeWidth = dpToPx(1)
        buttonSetRoute.strokeColor = primaryAction
        buttonSetRoute.setTextColor(primaryAction)
        buttonSetRoute.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(viewBinding.root.context, 2131100546))
    }

    /**
     * Mirror of showNegativeButton for actionBar: a 0 dp stroke removes the outline, and the
     * colors swap, so the raw-id color becomes the text and color_60A5FA fills the background.
     */
    fun showPositiveButton() {
        val viewBinding = binding
        val buttonStartFollow = viewBinding.actionBar as MaterialButton
        buttonStartFollow.visibility = View.VISIBLE
        buttonStartFollow.isEnabled = true
        buttonStartFollow.strokeWidth = dpToPx(0)
        buttonStartFollow.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(viewBinding.root.context, 2131100546)))
        buttonStartFollow.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(viewBinding.root.context, R.color.color_60A5FA))
    }

    /**
     * Fills the format string's placeholders in order with i, the one-based position, and i1, the
     * total.
     */
    fun setPageIndicator(i: Int, i1: Int) {
        val route: TextView = binding.subtitleText
        val string = itemView.context.getString(R.string.map_updates_regions_title)
        route.text = String.format(string, i, i1)
    }

    companion object {
        const val ITEM_TYPE: Int = 0
    }
}
