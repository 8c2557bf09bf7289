package app.tags

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.BaseBindingFragment
import app.reorder.ReorderCategoriesFragment
import app.reorder.ReorderCategoryAdapter
import app.reorder.ReorderCategoryViewHolder
import Y3.B_2
import Y3.q0_2
import kotlinx.coroutines.launch
import java.util.Collections

class ReorderItemTouchCallback(
    val owner: BaseBindingFragment,
    val mode: Int
) : B_2() {

    var selectedHolder: q0_2? = null

    /**
     * Mode 0 gives onboarding, tag-edit and category rows 0 and all other rows b; any other mode
     * keeps the inherited result.
     */
    override fun d(recyclerView: RecyclerView, viewHolder: q0_2): Int = when (mode) {
        0 -> {
            when (viewHolder) {
                is OnBoardingViewHolder,
                is TagEditViewHolder2,
                is CategoryViewHolder -> 0

                else -> b
            }
        }
        else -> super.d(recyclerView, viewHolder)
    }

    /**
     * Both modes swap a copy of the adapter's list and then assign it back, so the adapter's list
     * is replaced whole rather than changed in place.
     */
    override fun g(recyclerView: RecyclerView, viewHolder: q0_2, target: q0_2): Boolean = when (mode) {
        0 -> {
            val adapter: TagAdapter = recyclerView.adapter as TagAdapter
            val fromPosition: Int = viewHolder.b()
            val toPosition: Int = target.b()
            val items: ArrayList<ItemTagModel> = ArrayList(adapter.items)
            // Only tags can be used as a drop target
            if (adapter.items[toPosition] !is Tag) false else {
                    Collections.swap(items, fromPosition, toPosition)
                    val viewModel = (owner as EditCategoryFragment).viewModel
                    viewModel.viewModelScope.launch { viewModel.refreshTagsCoroutine() }
                    adapter.items = items
                    adapter.a.c(fromPosition, toPosition)
                    true
                }
            }

        else -> {
            val adapter: ReorderCategoryAdapter = recyclerView.adapter as ReorderCategoryAdapter
            val fromPosition: Int = viewHolder.b()
            val toPosition: Int = target.b()
            val items: MutableList<RequestT> = ArrayList(adapter.categories)
            // The casts tie each mode to its owner: mode 0 needs an EditCategoryFragment and a
            // TagAdapter, other modes need a ReorderCategoriesFragment and a
            // ReorderCategoryAdapter.
            val viewModel = (owner as ReorderCategoriesFragment).viewModel
            viewModel.viewModelScope.launch { viewModel.tagEventsCollect() }
            Collections.swap(items, fromPosition, toPosition)
            adapter.categories = items
            adapter.a.c(fromPosition, toPosition)
            true
        }
    }

    override fun i(viewHolder: q0_2) {}

    /**
     * selectedHolder keeps the holder that got the highlight on state 2. Any other state restores
     * that same holder, because the holder passed in here may be null.
     */
    override fun h(viewHolder: q0_2?, actionState: Int) {
        when (mode) {
            // Mode 0 uses a safe cast, so only TagEditViewHolder rows change background and others
            // are ignored.
            0 -> {
                if (actionState == 2) {
                    selectedHolder = viewHolder
                    (viewHolder as? TagEditViewHolder)?.binding?.container?.setBackgroundResource(R.drawable.shape_tag_primary_selected_dark_bg)
                } else {
                    (selectedHolder as? TagEditViewHolder)?.binding?.container?.setBackgroundResource(R.drawable.shape_tag_primary_dark_bg)
                    selectedHolder = null
                }
            }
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
