/*
 * Rows are the same item when their category ids match, and unchanged only when all three
 * CategoryItem properties are equal.
 */
package app.map.style

import androidx.recyclerview.widget.DiffUtil

internal object CategoryDiffCallback : DiffUtil.ItemCallback<CategoryItem>() {
    override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean =
        oldItem.category.id == newItem.category.id

    override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean {
        return oldItem == newItem
    }
}
