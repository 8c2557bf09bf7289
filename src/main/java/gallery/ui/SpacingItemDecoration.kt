package gallery.ui

import app.util.AppUtils
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * mode 0 spaces a four-column grid; any other value pads a horizontal row.
 */
class SpacingItemDecoration(private val mode: Int) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    when (mode) {
      0 -> {
        // Four-column grid: every cell gets a top gap, all but the first column also a left gap
        val col = parent.getChildLayoutPosition(view) % 4
        if (col == 0) {
          outRect.top = AppUtils.intDpToPx(2)
        } else if (col == 1 || col == 2 || col == 3) {
          outRect.apply {
            left = AppUtils.intDpToPx(2)
            top = AppUtils.intDpToPx(2)
          }
        }
      }

      else -> {
        super.getItemOffsets(outRect, view, parent, state)
        // Pads the first and last item so they can be centred in the list
        val deadSpace = (parent.width - view.layoutParams.width) / 2
        val position = parent.getChildAdapterPosition(view)

        // A single item matches position 0 first, so only its left side gets deadSpace.
        when (position) {
          0 -> outRect.apply {
            left = deadSpace
            right = AppUtils.intDpToPx(4)
          }

          state.itemCount - 1 -> outRect.apply {
            right = deadSpace
            left = AppUtils.intDpToPx(4)
          }

          else -> outRect.apply {
            left = AppUtils.intDpToPx(4)
            right = AppUtils.intDpToPx(4)
          }
        }
      }
    }
  }
}
