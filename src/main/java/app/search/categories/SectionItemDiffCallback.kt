/*
 * Tells DiffUtil how to match and compare SectionItem rows between list updates.
 */
package app.search.categories

import androidx.recyclerview.widget.DiffUtil

object SectionItemDiffCallback : DiffUtil.ItemCallback<SectionItem>() {
    /**
     * Contents compare by data-class equality, and only between two items of the same type.
     */
    override fun areContentsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
        return if (
            oldItem is SectionTitle && newItem is SectionTitle &&
            oldItem == newItem
        ) true else if (
            oldItem is SectionCategory && newItem is SectionCategory &&
            oldItem == newItem
        ) true else false
    }

    override fun areItemsTheSame(oldItem: SectionItem, newItem: SectionItem): Boolean {
        // Titles match by name and categories by id, and a title never matches a category. For
        // example, a category with id 5 whose other fields change stays the same item, so it is
        // rebound rather than removed and inserted.
        return if (
            oldItem is SectionTitle && newItem is SectionTitle &&
            oldItem.name == newItem.name
        ) true else if (
            oldItem is SectionCategory && newItem is SectionCategory &&
            oldItem.categories.id == newItem.categories.id
        ) true else false
    }
}
