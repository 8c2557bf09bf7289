package app.paywall

import Y3.b_2

object PlanDiffCallback : b_2<ErrorState>() {
    /**
     * ImageBitmapJob and Balloon match any item of the same type; two PlanItems match only when
     * fully equal.
     */
    override fun a(oldItem: ErrorState, newItem: ErrorState): Boolean {
        return (oldItem is ImageBitmapJob && newItem is ImageBitmapJob) ||
                (oldItem is Balloon && newItem is Balloon) ||
                (oldItem is PlanItem && newItem is PlanItem && oldItem == newItem)
    }

    /**
     * Two PlanItems match when iconRes is equal, even if their title or subtitle differ.
     */
    override fun b(oldItem: ErrorState, newItem: ErrorState): Boolean {
        return (oldItem is ImageBitmapJob && newItem is ImageBitmapJob) ||
                (oldItem is Balloon && newItem is Balloon) ||
                (oldItem is PlanItem && newItem is PlanItem && oldItem.iconRes == newItem.iconRes)
    }
}
