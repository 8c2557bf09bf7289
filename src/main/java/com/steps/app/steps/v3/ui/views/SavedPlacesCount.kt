/*
 * A FrameLayout that holds a circular progress indicator and a text label and shows a count out of
 * 5. setCount fills the ring in fifths of its max. At exactly 5 it shows one string; at any other
 * count it shows a format string that receives the count and 5.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MixedItemBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings

class SavedPlacesCount(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * The layout is inflated without a parent, added by hand, and its children are searched within
     * it. The ImageView is checked to exist but is not kept.
     */
    private val binding: MixedItemBinding = run {
        val view = LayoutInflater.from(context).inflate(2131558752, this, false)
        addView(view)
        var missingId = 2131362050
        val indicator = ViewBindings.findChildViewById<CircularProgressIndicator>(view, 2131362050)
        if (indicator != null) {
            missingId = 2131362351
            if (ViewBindings.findChildViewById<ImageView>(view, 2131362351) != null) {
                missingId = 2131362982
                val countText = ViewBindings.findChildViewById<TextView>(view, 2131362982)
                if (countText != null) {
                    return@run MixedItemBinding(view as ConstraintLayout, indicator, countText, 8)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setCount(count: Int) {
        val max = (binding.startView as CircularProgressIndicator).max
        // Integer division runs first. With a max of 100 each step is 20, so count 3 gives 60.
        // With a max of 7 each step is 1, so even count 5 sets only 5.
        val partial = max / 5 * count
        (binding.startView as CircularProgressIndicator).progress = partial
        (binding.endView as TextView).text = if (count == 5) {
            context.getString(2131886896)
        } else context.getString(2131886895, count, 5)
    }
}
