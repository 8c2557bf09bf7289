/*
 * Shows recommendation entries in a RecyclerView with three row kinds: section titles, checkable
 * categories and a view-all row. getItemViewType maps each entry class to 0, 1 or 2,
 * onCreateViewHolder builds a holder for that number, and onBindViewHolder fills title and
 * category holders from the entry at that position. RecommendationDiffCallback decides which rows
 * change when a new list is submitted.
 */
package app.recommend.ui

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.CardVariantBinding
import app.binding.TextVariantBinding
import app.explore.model.SearchCategoryAction
import app.recommendation.CategoriesTitle
import app.recommendation.RecentTitle
import app.map.style.OnTopicCheckedListener
import app.recommendation.RecommendationCategory
import app.recommendation.RecommendationEntry
import app.recommendation.SectionName
import app.recommendation.ViewAllItem
import app.ui.util.getLayoutInflater
import app.ui.util.setOnDebouncedClickListener
import app.util.LatLngUtils

class RecommendationAdapter(
    val topicCheckedListener: OnTopicCheckedListener,
    val onViewAllClickListener: SearchCategoryAction
)
    : ListAdapter<RecommendationEntry, RecyclerView.ViewHolder>(RecommendationDiffCallback)
{
    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must cover every subtype of RecommendationEntry; a new
        // subtype needs a branch here and a matching case in onCreateViewHolder.
        return when (getItem(position)) {
            is CategoriesTitle -> CategoriesTitleViewHolder.viewType
            is RecommendationCategory -> 1
            is ViewAllItem -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            if (holder is CategoryViewHolder) {
                val category = getItem(position) as RecommendationCategory
                val checkBox = holder.binding.checkBox as CheckBox
                // Clearing the listener before setting isChecked keeps the restored state on a
                // recycled view from being reported as a user toggle for this or the previous
                // category.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.text = category.recommendationMap.name
                checkBox.isChecked = category.isSelected
                // Captures this bind's category, so the id reported is always the one currently
                // shown; rebinding replaces the lambda.
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    holder.listener.onItemChecked(category.recommendationMap.id, isChecked)
                }
            } else if (holder is CategoriesTitleViewHolder) {
                val categoriesTitle = getItem(position) as CategoriesTitle

                // set title content
                holder.binding.secondaryText.text = when (val title = categoriesTitle.type) {
                    // RecentTitle shows a fixed string resource, while a SectionName shows its own
                    // name.
                    RecentTitle -> holder.itemView.context.getString(R.string.recommended_lists)
                    is SectionName -> title.name
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 falls through to else and becomes a category holder; any other unknown number
        // does too.
        return when (viewType) {
            0 -> CategoriesTitleViewHolder(TextVariantBinding.inflate(parent.getLayoutInflater(), parent))

            2 -> {
                // The view-all row is never filled in onBindViewHolder, so its debounced click
                // handler is attached once here when the holder is created.
                LatLngUtils.createShimmerHolder(parent).also { holder ->
                    holder.itemView.setOnDebouncedClickListener {
                        onViewAllClickListener()
                    }
                }
            }

            else -> CategoryViewHolder(
                CardVariantBinding.inflateCheckBox(parent.getLayoutInflater(), parent),
                topicCheckedListener
            )
        }
    }
}
