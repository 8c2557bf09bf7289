/*
 * Backs a tag list that mixes real tags, loading shimmer rows and a row that opens the tag editor,
 * and gives each its own view type. getItemViewType picks the type from the item's class, and
 * onCreateViewHolder builds the matching holder for that type. onBindViewHolder then fills in text
 * only for tag rows.
 */
package app.adapter.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionThunk
import app.binding.ShimmerLayoutBinding
import app.binding.TextVariantBinding
import app.feed.ProfileClickHandler
import app.tag.adapter.ShimmerTagViewHolder
import app.ui.util.ViewHelpers
import com.facebook.shimmer.ShimmerFrameLayout
import views.ConcatFormatter

class TagEditAdapter(editTags: ProfileClickHandler) : ListAdapter<TagListItem2, RecyclerView.ViewHolder>(
    ItemDiffCallback(0)
) {
    /**
     * Click handler passed in by the caller, kept as a no-argument function.
     */
    val onEditClick: Function0<*> = editTags

    /**
     * PlaceTag maps to 1 and ShimmerTagItem to 3, and any other item falls to 2, the editor row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PlaceTag -> 1
        is ShimmerTagItem -> 3
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Shimmer and editor holders need no binding, because their content is fixed when they are
        // created.
        if (holder is TagViewHolder) {
            val tag = item as? PlaceTag
            if (tag != null) {
                holder.binding.secondaryText.text = "${tag.tagName}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = TextVariantBinding.inflate(LayoutInflater.from(parent.context), parent)
                TagViewHolder(view)
            }
            3 -> {
                // A null root throws here, and a root that is not a ShimmerFrameLayout fails the
                // cast below.
                val view = ConcatFormatter.inflate(parent, 2131558709, parent, false)
                if (view == null) throw NullPointerException("rootView")
                val layout = view as ShimmerFrameLayout
                ShimmerLayoutBinding(layout, 6)
                ShimmerTagViewHolder(layout)
            }
            else -> {
                // Item that opens the tag editor
                val view = TextVariantBinding.inflate(LayoutInflater.from(parent.context), parent)
                val container = view.primaryText
                val holder = ShimmerTagViewHolder(container)
                with(view.secondaryText) {
                    setTextColor(container.context.getColor(2131100504))
                    typeface = container.context.resources.getFont(2131296260)
                    text = container.context.getString(2131886362)
                }
                // Clicks on the row are debounced and routed through an ActionThunk built with
                // this adapter.
                ViewHelpers.setOnDebouncedClickListener(container, ActionThunk(this, 6))
                holder
            }
        }
    }
}
