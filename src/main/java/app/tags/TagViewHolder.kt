/*
 * Binds a tag chip: its text is the tag name, and its colors and background follow whether the tag
 * is selected. A debounced click reaches the click listener through its weak reference, so nothing
 * happens once that listener has been collected. A long click goes to a TagLongClickListener built
 * with this holder and the tag.
 */
package app.tags

import androidx.core.content.ContextCompat
import app.binding.TextOnlyBinding
import app.map.TagLongClickListener
import app.ui.util.setOnDebouncedClickListener
import com.steps.app.steps.R
import java.lang.ref.WeakReference

internal class TagViewHolder(
        private val binding: TextOnlyBinding,
        onTagClickListener: WeakReference<OnTagClickListener?>,
        onTagLongClickListener: WeakReference<OnTagLongClickListener?>
) : ItemViewHolder(binding.root) {

    private val onTagClickListener: WeakReference<OnTagClickListener?> = onTagClickListener
    val onTagLongClickListener: WeakReference<OnTagLongClickListener?> = onTagLongClickListener

    override fun bind(item: ResourceIdHolder) {
        // Items that are not TagItem are skipped, leaving the view as last bound.
        val tagItem = item as? TagItem ?: return
        binding.root.run {
            setOnDebouncedClickListener(this) {
                this@TagViewHolder.onTagClickListener.get()?.onTagClicked(tagItem)
            }
            setOnLongClickListener(
                    TagLongClickListener(
                            this@TagViewHolder,
                            tagItem,
                            1
                    )
            )
            text = tagItem.name

            // Selected: white text on the selected background; otherwise primary text on the
            // unselected one.
            val colorRes = if (tagItem.isSelected) {
                R.color.color_white
            } else {
                R.color.color_primary_1_level_1
            }
            val drawable = if (tagItem.isSelected) {
                R.drawable.background_tag_selected
            } else {
                R.drawable.background_tag_unselected
            }

            setTextColor(ContextCompat.getColor(context, colorRes))
            setBackgroundResource(drawable)
        }
    }
}
