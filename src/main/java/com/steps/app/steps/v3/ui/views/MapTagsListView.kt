/*
 * Lays out tag labels as wrapped rows of TextViews, tracks the row each tag lands on and hides
 * tags beyond the row cap. setTags builds the children. When collapseAdjacent is set, onMeasure
 * recomputes the height with the same row-breaking rule that onLayout uses. onLayout places each
 * child, stores its zero-based row under R.id.row_index_key, and may rewrite the last visible tag
 * as a count of the remaining ones. Gaps, separator text, the more text and the row cap come from
 * styled attributes read in init.
 */
package com.steps.app.steps.v3.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.google.android.material.internal.FlowLayout
import com.steps.app.steps.R
import androidx.appcompat.content.res.AppCompatResources
import utils.dpToPx

class MapTagsListView(context: Context, attrs: AttributeSet?) : FlowLayout(context, attrs) {

    private var maxRowDef = Integer.MAX_VALUE
    /**
     * maxRows is the cap onLayout enforces and is only assigned in init, so setMaxRowDef
     * afterwards does not change it.
     */
    private var maxRows = Integer.MAX_VALUE
    /**
     * Rows used by the last layout pass; onLayout overwrites it, so a value from setRow lasts only
     * until the next layout.
     */
    private var row = 0

    fun getMaxRowDef(): Int = maxRowDef
    fun setMaxRowDef(maxRowDef: Int) {
        this.maxRowDef = maxRowDef
    }
    fun getRow(): Int = row
    fun setRow(row: Int) {
        this.row = row
    }
    private val collapseAdjacent: Boolean
    private var moreText = ""
    private var separator = ""
    private val rowGap: Int

    private val columnGap: Int
    /**
     * Holds the non-empty tag strings in the same order as the child views.
     */
    private val tagViews = ArrayList<CharSequence>()

    fun setTags(text: List<String>) {
        removeAllViews()
        tagViews.clear()
        for(s in text) {
            // Empty strings get no view, so a list of only "" leaves the layout empty.
            if (s.isEmpty()) continue
            val tag = TextView(ContextThemeWrapper(context, R.style.SmallRegular))
            tag.text = s
            tag.background = AppCompatResources.getDrawable(context, R.drawable.bg_map_tag)
            tag.gravity = Gravity.CENTER
            tag.textSize = 12f
            tag.setPadding(8.dpToPx(), 4.dpToPx(), 8.dpToPx(), 4.dpToPx())
            tag.setTextColor(resources.getColor(R.color.grayscale_gray, null))
            this.tagViews.add(s)
            this.addView(tag)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // No children means zero rows; otherwise counting starts at row 1.
        if(childCount == 0) {
            this.row = 0
        } else {
            this.row = 1
            val isLayoutRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
            val paddingStart = if (isLayoutRtl) this.paddingRight else this.paddingLeft
            val paddingEnd = if (isLayoutRtl) this.paddingLeft else this.paddingRight
            var linePaddingSoFar = paddingStart
            // Right edge for children in the view's own coordinates: with l=0, r=300 and
            // paddingEnd 16 it is 284.
            val childEnd = r - l - paddingEnd
            var childTop = this.paddingTop
            var childBottom = this.paddingTop
            val childCount = this.childCount

            for(childIndex in 0 until childCount) {
                val child = this.getChildAt(childIndex) ?: continue
                // Every child is cast to TextView, which holds for views added by setTags; any
                // other child type would throw here.
                val childTextView = child as TextView
                if (childTextView.visibility == View.GONE) {
                    // Gone children take no space and are marked with row -1.
                    childTextView.setTag(R.id.row_index_key, -1)
                } else {
                    var startMargin = 0
                    var endMargin = 0
                    val lp = childTextView.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        startMargin = MarginLayoutParamsCompat.getMarginStart(lp)
                        endMargin = MarginLayoutParamsCompat.getMarginEnd(lp)
                    }

                    val childStart = linePaddingSoFar + startMargin
                    val childEndWithMargin = childStart + childTextView.getMeasuredWidth()
                    // The previous tag is only looked up when collapseAdjacent is set; for index
                    // 0, getChildAt(-1) gives null.
                    val prev = if (getChildAt(childIndex - 1) != null
                        && getChildAt(childIndex - 1) is TextView
                        && collapseAdjacent
                    ) getChildAt(childIndex - 1) as TextView
                    else null
                    // A new row starts when the child would pass childEnd, or when the previous
                    // tag's text equals the separator. For example, 250 + 50 > 284 wraps.
                    // Single-line mode never wraps.
                    if (!isSingleLine && (childEndWithMargin > childEnd || prev != null && prev.getText() == separator)) {

                        childTop = childBottom + rowGap
                        // When the row just filled is the last one allowed, the previous tag
                        // becomes a count of itself and every tag after it. With 10 children and a
                        // break at index 6 the count is 5. The first child is never rewritten, and
                        // an empty moreText turns this off.
                        if ((this.row == maxRows) && (childIndex -1) > 0 && moreText.isNotEmpty()){
                            (getChildAt(childIndex - 1) as TextView).text = resources.getString(R.string.plus,this.childCount - childIndex + 1)
                        }
                        this.row++
                        linePaddingSoFar = paddingStart
                    }

                    // Rows are counted from 1, so rows past maxRows are hidden and the stored
                    // index is row - 1.
                    childTextView.visibility = if (this.row > this.maxRows) View.GONE else View.VISIBLE
                    childTextView.setTag(R.id.row_index_key, this.row - 1)
                    childBottom = childTop + childTextView.getMeasuredHeight()

                    // In RTL the same start offset is measured back from childEnd, mirroring the
                    // left-to-right position.
                    if (isLayoutRtl) {
                        childTextView.layout(childEnd - (linePaddingSoFar + startMargin + childTextView.getMeasuredWidth()), childTop, childEnd - linePaddingSoFar - startMargin, childBottom)
                    } else {
                        childTextView.layout(linePaddingSoFar + startMargin, childTop, linePaddingSoFar + startMargin + childTextView.getMeasuredWidth(), childBottom)
                    }

                    linePaddingSoFar += startMargin + childTextView.getMeasuredWidth() + endMargin + columnGap
                }
            }
        }
    }

    /**
     * The inherited measure breaks rows only at the width; with collapseAdjacent, onLayout also starts
     * a row after each separator, so the height counts those rows too.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Without separator breaks the inherited measurement already matches onLayout, so it is
        // kept.
        if (isSingleLine || !collapseAdjacent) return
        val childEnd = measuredWidth - ViewCompat.getPaddingEnd(this)
        var linePaddingSoFar = ViewCompat.getPaddingStart(this)
        var childTop = paddingTop
        var childBottom = paddingTop
        for (childIndex in 0 until childCount) {
            val child = getChildAt(childIndex)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
            val startMargin = lp?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
            val endMargin = lp?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
            val prev = getChildAt(childIndex - 1) as? TextView
            // This must stay the same as the break rule in onLayout, or the measured height and
            // the laid-out rows will disagree.
            if (linePaddingSoFar + startMargin + child.measuredWidth > childEnd || prev != null && prev.text == separator) {
                childTop = childBottom + rowGap
                linePaddingSoFar = ViewCompat.getPaddingStart(this)
            }
            childBottom = childTop + child.measuredHeight
            linePaddingSoFar += startMargin + child.measuredWidth + endMargin + columnGap
        }
        // resolveSize keeps the height within the parent's spec, for example clamping it under
        // AT_MOST.
        setMeasuredDimension(measuredWidth, resolveSize(childBottom + paddingBottom, heightMeasureSpec))
    }

    init {
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.MapTagsListView, R.attr.chipGroupStyle,
            R.style.Widget_MaterialComponents_ChipGroup)

        // Defaults to Int.MAX_VALUE, meaning no row cap.
        this.maxRowDef = attrsArray.getColor(8, Int.MAX_VALUE)
        if (this.maxRowDef > 0) {
            // Any positive cap turns off single-line mode so that rows can break.
            this.isSingleLine = false
        }

        this.maxRows = this.maxRowDef
        this.moreText = attrsArray.getString(4).toString()
        this.separator = attrsArray.getString(3).toString()
        val unselectedBackgroundColor = attrsArray.getColor(0, -3822)
        val selectedBackgroundColor = attrsArray.getColor(1, -12961221)
        val unselectedTextColor = attrsArray.getColor(5, 0)
        this.collapseAdjacent = attrsArray.getBoolean(2, false)

        val selectedTextColor = intArrayOf(selectedBackgroundColor, unselectedBackgroundColor)
        val textColorsStates = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
        val textColor = ColorStateList(textColorsStates, selectedTextColor)

        // Row and column gaps come from the FlowLayout attribute set.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0)

        this.rowGap = array.getDimensionPixelSize(1, 0)
        this.columnGap = array.getDimensionPixelSize(0, 0)

        attrsArray.recycle()
    }
}
