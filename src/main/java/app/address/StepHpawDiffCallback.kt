package app.address

import Y3.b_2
import com.steps.app.steps.v3.ui.model.step.StepHpawItem

/**
 * a and b differ: a needs full equality, while b matches on id alone.
 */
object StepHpawDiffCallback : b_2<StepHpawItem>() {
    override fun a(
        oldItem: StepHpawItem,
        newItem: StepHpawItem
    ): Boolean = oldItem == newItem

    /**
     * Two items with the same id match here even when their other fields differ.
     */
    override fun b(
        oldItem: StepHpawItem,
        newItem: StepHpawItem
    ): Boolean = oldItem.id == newItem.id
}
