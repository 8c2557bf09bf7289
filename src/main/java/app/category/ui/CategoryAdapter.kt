/*
 * Shows Categories in two row kinds. getItemViewType gives friends categories view type 0 and all
 * others 1, onCreateViewHolder builds the matching holder with a debounced click handler, and
 * onBindViewHolder passes the item to that holder's bind. Every item is cast to Categories, so any
 * other element type throws ClassCastException.
 */
package app.category.ui

import app.adapter.diff.ItemDiffCallback
import app.search.CategoryMode
import app.ui.util.ViewHelpers
import app.ui.view.Logger2
import explore.CategoriesCallback
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.steps.app.steps.v3.ui.model.categories.Categories

class CategoryAdapter(private val categoryClickListener: CategoriesCallback, private val mode: CategoryMode) : ListAdapter<Any, RecyclerView.ViewHolder>(
    ItemDiffCallback(3)) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as Categories
        return if (!item.isFriends()) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's runtime class, and a holder that is neither type gets no
        // binding.
        when(holder) {
            is TitleViewHolder -> {
                holder.bind(getItem(position) as Categories)
            }
            is CardViewHolder -> {
                holder.bind(getItem(position) as Categories)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CardViewHolder.VIEW_TYPE -> {
                return ViewHelpers.inflateCardRow(parent, mode).apply {
                    ViewHelpers.setOnDebouncedClickListener(itemView) {
                        // The position is read when the click happens because the same holder is
                        // rebound to other items. NO_POSITION, which appears while the holder has
                        // no current adapter position, is ignored.
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) categoryClickListener.onCategoryClick(getItem(position) as Categories)
                    }
                }
            }
            else -> {
                return Logger2.inflateTitleRow(parent, mode).apply {
                    ViewHelpers.setOnDebouncedClickListener(itemView) {
                        val position = bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) categoryClickListener.onCategoryClick(getItem(position) as Categories)
                    }
                }
            }
        }
    }
}
