/*
 * Turns a ConstraintLayout into a search result row. It inflates the item_search layout into
 * itself, collects the six required child views into a SearchItemBinding and adds equal top and
 * bottom padding. If any expected child is absent, construction throws at once with that view's
 * resource name.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import aq.AnalyticsLogger
import com.steps.app.steps.R
import di.SearchItemBinding

class SearchItemView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

    val binding: SearchItemBinding

    init {
        // Passing this as root attaches the inflated views as children, so the findChildViewById
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.item_search, this)
        // The first child view that cannot be found fails with its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // The root view comes first, then the barrier, button, two icons and two texts, in the
        // order the binding constructor takes them.
        binding = SearchItemBinding(
            this,
            ViewBindings.findChildViewById(this, R.id.barrierEnd) as Barrier? ?: throw missingView(R.id.barrierEnd),
            ViewBindings.findChildViewById(this, R.id.btnAddToMap) as AppCompatButton? ?: throw missingView(R.id.btnAddToMap),
            ViewBindings.findChildViewById(this, R.id.ivEndIcon) as ImageView? ?: throw missingView(R.id.ivEndIcon),
            ViewBindings.findChildViewById(this, R.id.ivSearchIcon) as ImageView? ?: throw missingView(R.id.ivSearchIcon),
            ViewBindings.findChildViewById(this, R.id.tvDescription) as TextView? ?: throw missingView(R.id.tvDescription),
            ViewBindings.findChildViewById(this, R.id.tvTitle) as TextView? ?: throw missingView(R.id.tvTitle),
            14
        )
        // The same value pads top and bottom; left and right padding stay at zero.
        val p = AnalyticsLogger.dp(8)
        setPadding(0, p, 0, p)
    }
}
