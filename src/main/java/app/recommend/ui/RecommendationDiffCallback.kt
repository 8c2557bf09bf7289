/*
 * Tells DiffUtil how to match recommendation entries between two lists: categories match by
 * equality, while any two titles or any two view-all rows count as the same item.
 */
package app.recommend.ui

import androidx.recyclerview.widget.DiffUtil
import app.recommendation.CategoriesTitle
import app.recommendation.RecommendationCategory
import app.recommendation.RecommendationEntry
import app.recommendation.ViewAllItem

object RecommendationDiffCallback : DiffUtil.ItemCallback<RecommendationEntry>() {
    override fun areItemsTheSame(oldItem: RecommendationEntry, newItem: RecommendationEntry): Boolean {
        val c = oldItem is RecommendationCategory && newItem is RecommendationCategory && oldItem == newItem

        return c || (oldItem is CategoriesTitle && newItem is CategoriesTitle) || (oldItem is ViewAllItem && newItem is ViewAllItem)
    }

    override fun areContentsTheSame(oldItem: RecommendationEntry, newItem: RecommendationEntry): Boolean {
        // Contents agree for categories sharing a recommendationMap id and for titles only when
        // equal; any two view-all rows always agree.
        val c = oldItem is RecommendationCategory && newItem is RecommendationCategory
            && oldItem.recommendationMap.id == newItem.recommendationMap.id

        return c || (oldItem is CategoriesTitle && newItem is CategoriesTitle && oldItem == newItem) || (oldItem is ViewAllItem && newItem is ViewAllItem)
    }
}
