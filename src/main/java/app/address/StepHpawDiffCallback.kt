package app.address

import androidx.recyclerview.widget.DiffUtil
import com.steps.app.steps.v3.ui.model.step.StepHpawItem

/**
 * areContentsTheSame and areItemsTheSame differ: the first needs full equality, while the second
 * matches on id alone.
 */
object StepHpawDiffCallback : DiffUtil.ItemCallback<StepHpawItem>() {
    override fun areContentsTheSame(
        oldItem: StepHpawItem,
        newItem: StepHpawItem
    ): Boolean = oldItem == newItem

    /**
     * Two items with the same id match here even when their other fields differ.
     */
    override fun areItemsTheSame(
        oldItem: StepHpawItem,
        newItem: StepHpawItem
    ): Boolean = oldItem.id == newItem.id
}
