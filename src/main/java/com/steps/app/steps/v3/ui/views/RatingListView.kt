/*
 * Builds a vertical list of rating rows, one per rating subcomponent, up to a configured cap.
 * Style attributes are read once in init and fix the cap, the title line limit, the top margin and
 * the bar tint. Every assignment to list clears the rows and rebuilds them with those settings.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.step.RatingSubcomponents
import hi.ViewStyleables
import no.RatingItemView

class RatingListView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {

    @ColorInt
    private val tintColor: Int
    private val maxLines: Int
    private val maxItems: Int
    private val topMargin: Float

    var list: List<RatingSubcomponents>? = null
        set(value) {
            field = value
            removeAllViews()
            // The return inside forEachIndexed leaves the whole setter, so with maxItems 3 a
            // five-entry list shows three rows. A null list leaves the view empty.
            field?.forEachIndexed { index, it ->
                if (index >= maxItems) return
                val pr = RatingItemView(context)
                pr.findViewById<TextView>(R.id.tvTitle).maxLines = maxLines
                val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                params.setMargins(0, topMargin.toInt(), 0, 0)
                pr.setTitle(it.text)
                pr.setValue("%.1f".format(it.average))
                // The 0..5 average is shown on a 0..50 progress scale.
                pr.progressBar?.max = 50
                // Truncates the scaled value, so an average of 3.74 gives 37.4 and a progress of
                // 37.
                pr.setProgress(((it.average * 50) / 5).toInt())
                pr.progressBar?.progressTintList = ColorStateList.valueOf(tintColor)
                addView(pr, params)
            }
        }

    init {
        // list is still null while init runs, because its initializer comes first, so the default
        // cap is always 10.
        val count = list?.size ?: 10
        orientation = VERTICAL
        // Attribute index 0 is the top margin, 1 the item cap, 2 the title max lines and 3 the
        // tint colour, which falls back to cool_grey.
        val typedArray = context.obtainStyledAttributes(attributeSet, ViewStyleables.RatingListView)
        maxItems = typedArray.getInt(1, count)
        maxLines = typedArray.getInt(2, 1)
        topMargin = typedArray.getDimension(0, 0f)
        tintColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.cool_grey))
        typedArray.recycle()
    }
}
