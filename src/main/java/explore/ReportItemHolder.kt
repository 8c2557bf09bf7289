package explore

import Y3.q0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SummaryBinding

/**
 * The summary root must be a ConstraintLayout, or the cast throws here.
 */
class ReportItemHolder(val binding: SummaryBinding) : q0_2(binding.root as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
