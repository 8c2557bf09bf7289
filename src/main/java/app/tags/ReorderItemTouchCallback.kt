package app.tags

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.paywall.ViewBindingFragment as BaseBindingFragment
import app.reorder.ReorderCategoriesFragment
import app.reorder.ReorderCategoryAdapter
import app.reorder.ReorderCategoryModel
import app.reorder.ReorderCategoryViewHolder
import com.steps.app.steps.R
import kotlinx.coroutines.launch
import java.util.Collections

class ReorderItemTouchCallback(
    val owner: BaseBindingFragment<*>,
    val mode: Int
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    var selectedHolder: RecyclerView.ViewHolder? = null

    /**
     * The reorder screen's mode (1) keeps the inherited drag directions. Mode 0, the tag editor's
     * rows, is kept out (README, ReorderItemTouchCallback.kinds-out.kt).
     */
    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int = when (mode) {
        else -> super.getDragDirs(recyclerView, viewHolder)
    }

    /**
     * Swaps a copy of the adapter's list and then assigns it back, so the adapter's list is
     * replaced whole rather than changed in place.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = when (mode) {
        else -> {
            val adapter: ReorderCategoryAdapter = recyclerView.adapter as ReorderCategoryAdapter
            val fromPosition: Int = viewHolder.absoluteAdapterPosition
            val toPosition: Int = target.absoluteAdapterPosition
            val items: MutableList<ReorderCategoryModel> = ArrayList(adapter.items)
            // The casts tie the mode to its owner: a ReorderCategoriesFragment and a
            // ReorderCategoryAdapter.
            val viewModel = (owner as ReorderCategoriesFragment).viewModel
            viewModel.viewModelScope.launch { viewModel.tagEventsCollect() }
            Collections.swap(items, fromPosition, toPosition)
            adapter.items = items
            adapter.notifyItemMoved(fromPosition, toPosition)
            true
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    /**
     * selectedHolder keeps the holder that got the highlight on state 2. Any other state restores
     * that same holder, because the holder passed in here may be null.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        when (mode) {
            else -> {
                // This mode expects every highlighted holder to be a ReorderCategoryViewHolder.
                if (actionState == 2) {
                    selectedHolder = viewHolder
                    (viewHolder as ReorderCategoryViewHolder).binding.container.setBackgroundResource(R.drawable.shape_tag_primary_selected_dark_bg)
                } else {
                    (selectedHolder as ReorderCategoryViewHolder?)?.binding?.container?.setBackgroundResource(R.drawable.shape_tag_primary_dark_bg)
                    selectedHolder = null
                }
            }
        }
    }
}
