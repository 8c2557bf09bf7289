/*
 * Wraps a summary binding as a RecyclerView view holder, and its root must be a ConstraintLayout.
 */
package explore

import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SummaryBinding

class ReportItemHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
