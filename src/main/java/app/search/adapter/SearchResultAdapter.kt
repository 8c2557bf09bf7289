/*
 * Lists search results in a diffing ListAdapter with two row kinds. Map items get type 1 and the
 * grid SearchItemViewHolder; every other item gets type 2 and the detail LocationItemViewHolder.
 * Click handlers are attached once, when a holder is created, and resolve the item at click time,
 * so recycled holders report their current item. mode is always SEARCH.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.ItemDiffCallback
import app.binding.GalleryItemBinding
import app.search.CategoryMode
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.v3.ui.model.search.Search
import explore.TabListener

class SearchResultAdapter(
    val measure: String,
    val listener: TabListener,
) : ListAdapter<Search, RecyclerView.ViewHolder>(ItemDiffCallback(6)) {

    /**
     * A map result yields 1; any other result yields 2, which the else branch of
     * onCreateViewHolder handles.
     */
    override fun getItemViewType(position: Int): Int {
        val d = getItem(position)
        return if (d.isMap()) {
            1
        } else {
            2
        }
    }

    // Public so the click actions can look up the clicked item.
    public override fun getItem(position: Int): Search = super.getItem(position)

    /**
     * Detail rows get no pinDrawable, so their pin comes from the item type alone.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchItemViewHolder -> holder.bind(getItem(position))
            is LocationItemViewHolder -> holder.bind(getItem(position), null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mode = this.mode
        return when (viewType) {
            1 -> {
                val binding = GalleryItemBinding.inflateGrid(LayoutInflater.from(parent.context), parent)
                val holder = SearchItemViewHolder(binding, mode)
                // The row takes kind 0 (click), and the image view takes kind 1, which the actions
                // route to onItemLongClick.
                holder.itemView.setOnDebouncedClickListener(ItemClickAction(holder, this, 0))
                holder.binding.image.setOnDebouncedClickListener(ItemClickAction(holder, this, 1))
                holder
            }
            else -> {
                val binding = GalleryItemBinding.inflateDetail(LayoutInflater.from(parent.context), parent)
                val holder = LocationItemViewHolder(binding, measure, mode)
                holder.itemView.setOnDebouncedClickListener(LocationItemClickAction(holder, this, 0))
                holder.binding.image.setOnDebouncedClickListener(LocationItemClickAction(holder, this, 1))
                holder
            }
        }
    }

    val mode: CategoryMode
        get() = CategoryMode.SEARCH
}
