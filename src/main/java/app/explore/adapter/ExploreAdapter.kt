/*
 * Shows one of two lists in a RecyclerView, picked by the constructor used. Variant 0 shows
 * explore categories, split into title, friends card, action and loading rows. Variant 1 shows
 * step cards plus shimmer placeholders. getItemViewType maps each item to a view type,
 * onCreateViewHolder builds the matching holder for the fixed variant, and onBindViewHolder fills
 * in category or step data. Location and tag stay mutable after construction.
 */
package app.explore.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ItemDiffCallback
import app.binding.CardVariantBinding
import app.binding.ShimmerLayoutBinding
import app.binding.StepCardBinding
import app.category.ui.CardViewHolder
import app.category.ui.TitleViewHolder
import app.explore.model.CategoryAction
import app.explore.model.CategoryItem
import app.explore.model.LoadingItem as CategoryMore
import app.explore.model.ExploreCategory
import app.syrarix.ItemBase
import app.syrarix.MeasureViewHolder
import app.syrarix.StepItem
import app.search.CategoryMode
import app.tag.adapter.ShimmerTagViewHolder
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import java.lang.ref.WeakReference

class ExploreAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    // 0: explore categories, 1: insight step cards
    val variant: Int
    /**
     * Non-null only in variant 0, where title and card holders are created with it through !!.
     */
    val mode: CategoryMode?
    val stepListListener: WeakReference<*>?
    var location: LatLng? = null
    /**
     * Passed to each step card holder in variant 1; the step constructor sets it to "metrics" and
     * the category constructor leaves it null.
     */
    var tag: String? = null

    constructor(stepListListener: WeakReference<*>, location: LatLng) : super(ItemDiffCallback(17)) {
        variant = 1
        this.stepListListener = stepListListener
        mode = null
        this.location = location
        tag = "metrics"
    }

    constructor(mode: CategoryMode = CategoryMode.HOME_SLIDER) : super(ItemDiffCallback(5)) {
        variant = 0
        this.mode = mode
        stepListListener = null
    }

    /**
     * Variant 1 reads the type from each item, so every item there must be an ItemBase; variant 0
     * casts every item to ExploreCategory.
     */
    override fun getItemViewType(position: Int): Int {
        return if (variant == 0) {
            when (val item = getItem(position) as ExploreCategory) {
                is CategoryItem -> if (item.category.isFriends()) 2 else 1
                is CategoryAction -> 3
                is CategoryMore -> 4
            }
        } else (getItem(position) as ItemBase).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (variant == 0) {
            // Types 1 and 2 get debounced no-op click listeners, type 3 uses the button inflation,
            // and 4 or any other type gets a shimmer holder.
            when (viewType) {
                1 -> TitleViewHolder.create(parent, mode!!).apply {
                    itemView.setOnDebouncedClickListener {}
                }
                2 -> CardViewHolder.create(parent, mode!!).apply {
                    itemView.setOnDebouncedClickListener {}
                }
                3 -> ShimmerTagViewHolder(CardVariantBinding.inflateButton(LayoutInflater.from(parent.context), parent))
                else -> ShimmerTagViewHolder.create(parent).apply {
                    itemView.setOnDebouncedClickListener {}
                }
            }
        } else if (viewType == 1) {
            // In variant 1 only view type 1 becomes a step card; every other type falls to the
            // shimmer layout below.
            val binding = StepCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = MeasureViewHolder(tag, binding)
            holder.binding.stepCard.setClickListener { }
            holder
        } else {
            val binding = ShimmerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent)
            ShimmerTagViewHolder(binding.root)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (variant == 0) {
            // Only title and card rows receive data; action and loading rows keep what they were
            // created with.
            when (holder) {
                is TitleViewHolder -> {
                    val category = getItem(position) as CategoryItem
                    holder.bind(category.category)
                }
                is CardViewHolder -> {
                    val category = getItem(position) as CategoryItem
                    holder.bind(category.category)
                }
            }
        } else if (holder is MeasureViewHolder) {
            val item = getItem(holder.bindingAdapterPosition) as StepItem
            // Location must be set before any step card binds, or the !! throws.
            val currentLocation = location!!
            holder.binding.stepCard.setMeasureSystem(holder.measureSystem)
            holder.binding.stepCard.bind(item.place, currentLocation)
        }
    }

    fun getItemAt(position: Int): ItemBase? {
        val list = currentList
        // With 3 items, positions 0 to 2 return an item and position 3 returns null.
        return if (list.isNotEmpty() && position < list.size) list[position] as ItemBase else null
    }
}
