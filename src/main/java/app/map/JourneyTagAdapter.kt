/*
 * Shows a mixed list of category headers, selectable tags and an add-tag entry in a RecyclerView.
 * Each AuthMethod subtype maps to a view type. The view type picks the binding and holder that are
 * inflated. Binding casts the item back to its subtype and attaches debounced click handlers, plus
 * a long-click handler for tags. Holders carry the callbacks, most of them through weak
 * references, so a row can reach its listener without keeping it alive.
 */
package app.map

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.diff.ItemDiffCallback
import app.binding.ImageTextBinding
import app.binding.TextOnlyBinding
import app.ui.anim.ClickActionListener
import app.ui.util.ViewHelpers
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import app.databinding.AddTagBinding
import com.steps.app.steps.R

class JourneyTagAdapter(private val onTagClickListener: TagEditResultListener, private val onAddTagClickListener: WeakReference<AddTagActionListener>, private val onTagLongClickListener: WeakReference<TagLongClickActionListener>, private val onEditCategoryClickListener: WeakReference<EditCategoryListener>) : ListAdapter<AuthMethod, RecyclerView.ViewHolder>(ItemDiffCallback<AuthMethod>(9)) {
    /**
     * The when has no else branch. It compiles only while these three types cover every AuthMethod
     * subtype, so a new subtype needs a branch here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is JourneyTagCategory -> 1
            is JourneyTag -> 2
            is AddJourneyTag -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent)
                CategoryViewHolder(binding, onEditCategoryClickListener)
            }
            3 -> {
                val binding = AddTagBinding.inflate(LayoutInflater.from(parent.context), parent)
                AddJourneyTagViewHolder(binding, onAddTagClickListener)
            }
            else -> {
                val binding = TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent)
                TagViewHolder(binding, onTagClickListener, onTagLongClickListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows from the view type of the same position, so each cast below
        // matches the item; a mismatch between the two mappings would throw ClassCastException.
        when (holder) {
            is CategoryViewHolder -> {
                val item = getItem(position) as JourneyTagCategory
                holder.binding.textView.text = item.name
                holder.binding.imageView.isVisible = item.isEditEnable
                // Handlers are set again on every bind because holders are recycled. Each handler
                // captures the current holder and item, so a click reports the row's present item.
                ViewHelpers.setOnDebouncedClickListener(holder.binding.imageView, ClickActionListener(28, holder, item))

            }
            is TagViewHolder -> {
                val item = getItem(position) as JourneyTag
                holder.binding.root.text = item.name
                // Passing 0 sends the long press down TagLongClickListener's JourneyTag branch,
                // which casts the holder to this package's TagViewHolder.
                holder.binding.root.setOnLongClickListener(TagLongClickListener(holder, item,0))
                ViewHelpers.setOnDebouncedClickListener(holder.binding.root, ClickActionListener(29, holder, item))
                // Both the selected and the unselected cases set the background and the text
                // color, so a recycled row never keeps the previous item's highlight.
                holder.binding.root.background = ContextCompat.getDrawable(holder.itemView.context, if (item.isSelected) R.drawable.bg_filter_rounded_rectangle_selected else R.drawable.bg_filter_rounded_rectangle_unselected)
                holder.binding.root.setTextColor(ContextCompat.getColor(holder.itemView.context, if (item.isSelected) R.color.white else R.color.textColor))
            }
            is AddJourneyTagViewHolder -> {
                val item = getItem(position) as AddJourneyTag
                ViewHelpers.setOnDebouncedClickListener(holder.binding.root, ClickActionListener(27, holder, item)                )
            }
        }
    }
}
