/*
 * Adapts the tag list to RecyclerView, choosing a row layout from each item's resId and binding
 * rows through the holder's bind. Each view holder gets only the listener its row type needs, held
 * weakly. List updates are diffed by ListAdapter using DiffItemCallback.
 */
package app.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.adapter.diff.ItemDiffCallback as DiffItemCallback
import app.binding.ImageOnlyBinding as CategoryBinding
import app.binding.ImageTextBinding
import app.binding.TagEmptyItemBinding
import app.binding.TextOnlyBinding
import java.lang.ref.WeakReference
import app.tags.ItemViewHolder as RecyclerHolder

class TagListAdapter(
        val onTagClickListener: WeakReference<OnTagClickListener?>,
        val onTagLongClickListener: WeakReference<OnTagLongClickListener?>,
        val onAddTagClickListener: WeakReference<Any?>,
        val onEditCategoryClickListener: WeakReference<Any?>,
    ) : ListAdapter<ResourceIdHolder, RecyclerHolder>(DiffItemCallback(14)) {

    /**
     * The item's resId is used directly as the view type, so it must match a case in
     * onCreateViewHolder. Any unmatched value falls through to the add-tag row.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).resId
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        // 0: category header, 1: tag, 3: empty list, anything else: "add tag" row
        return when {
            viewType == 1 -> {
                val binding = TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TagViewHolder(binding, onTagClickListener, onTagLongClickListener)
            }
            viewType == 0 -> {
                val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Category headers share TagItemViewHolder with the add-tag row but receive the
                // edit-category listener instead.
                TagItemViewHolder(binding, onEditCategoryClickListener)
            }
            viewType == 3 -> {
                // Empty-list rows get no listener.
                TagEmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { EmptyTagViewHolder(it.root) }
            }
            else -> {
                val binding = CategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TagItemViewHolder(binding, onAddTagClickListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
