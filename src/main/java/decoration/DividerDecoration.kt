/*
 * Draws a drawable divider under the RecyclerView's attached children during onDraw, spanning the
 * parent's width inside its horizontal padding. The drawable is loaded once at construction, and
 * onDraw can also paint one divider at the top of the first child.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

class DividerDecoration(context: Context, resId: Int, val drawLast: Boolean = false, val drawTopOfFirst: Boolean = false) : RecyclerView.ItemDecoration() {

    val skipIndex: Int? = null

    val divider: Drawable = ContextCompat.getDrawable(context, resId)!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Without drawLast, the last attached child gets no divider. With no children, the range 0
        // until -1 is empty and nothing is drawn.
        val childCount = if (drawLast) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {
            if (i == skipIndex) continue

            val child = parent.getChildAt(i)

            if (drawTopOfFirst && i == 0) {
                val adjustedTop = child.top - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                val adjustedBottom = child.top - ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                divider.setBounds(child.left, adjustedTop, child.right, adjustedBottom + divider.intrinsicHeight)
                divider.draw(c)
            }

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is intrinsicHeight tall. For
            // example, bottom 200, margin 8 and height 2 give 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
