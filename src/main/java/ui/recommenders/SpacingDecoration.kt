package ui.recommenders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a horizontal row by [spacing] px before each item and after the last one, so n items get
 * n + 1 equal gaps (the map profile sheet's recommenders).
 */
class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.right = spacing
    }
}
