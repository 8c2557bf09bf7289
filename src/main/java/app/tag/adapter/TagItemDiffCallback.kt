/*
 * Tells ListAdapter how to diff tag rows. Any two shimmer placeholders count as the same item,
 * while tags and actions count as the same item only when they are fully equal and of the same
 * subtype. Content checks then compare tag ids or action labels, and items of different subtypes
 * never match in either check.
 */
package app.tag.adapter

import androidx.recyclerview.widget.DiffUtil
import com.steps.app.steps.v3.ui.model.tag.TagListItem

object TagItemDiffCallback : DiffUtil.ItemCallback<TagListItem>() {
	override fun areItemsTheSame(oldItem: TagListItem, newItem: TagListItem): Boolean {
		return oldItem is TagListItem.Shimmer && newItem is TagListItem.Shimmer
				|| oldItem is TagListItem.Tag && newItem is TagListItem.Tag && oldItem == newItem
				|| oldItem is TagListItem.Action && newItem is TagListItem.Action && oldItem == newItem
	}
	
	override fun areContentsTheSame(oldItem: TagListItem, newItem: TagListItem): Boolean {
		return oldItem is TagListItem.Shimmer && newItem is TagListItem.Shimmer
				|| (oldItem is TagListItem.Tag && newItem is TagListItem.Tag) && oldItem.model.id == newItem.model.id
				|| (oldItem is TagListItem.Action && newItem is TagListItem.Action) && oldItem.label == newItem.label
	}
}
