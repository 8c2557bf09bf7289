/*
 * Tells ListAdapter how ErrorState rows match across lists. Two shimmer rows or two terms cards
 * always match, while a plan row counts as the same item when iconRes agrees and as unchanged only
 * when the two rows are equal.
 */
package app.paywall

import androidx.recyclerview.widget.DiffUtil

object PlanDiffCallback : DiffUtil.ItemCallback<ErrorState>() {
    override fun areContentsTheSame(oldItem: ErrorState, newItem: ErrorState): Boolean {
        return (oldItem is ImageBitmapJob && newItem is ImageBitmapJob) ||
                (oldItem is Balloon && newItem is Balloon) ||
                (oldItem is PlanItem && newItem is PlanItem && oldItem == newItem)
    }

    override fun areItemsTheSame(oldItem: ErrorState, newItem: ErrorState): Boolean {
        return (oldItem is ImageBitmapJob && newItem is ImageBitmapJob) ||
                (oldItem is Balloon && newItem is Balloon) ||
                (oldItem is PlanItem && newItem is PlanItem && oldItem.iconRes == newItem.iconRes)
    }
}
