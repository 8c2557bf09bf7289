/*
 * Binds CategoryItem rows to views made by CategoryViewHolder.create, and CategoryDiffCallback
 * decides which rows changed. Each bind sets the row's selected state, text color, label and
 * badge, and installs a click handler. The handler only reports the new state it wants to the
 * listener, so the row changes on screen only once a new list is submitted.
 */
package app.map.style

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import app.ui.util.setOnDebouncedClickListener
import com.vanniktech.emoji.EmojiTextView

internal class CategoryAdapter constructor(
    itemCheckedListener: CategoryCheckedListener
) : ListAdapter<CategoryItem, CategoryViewHolder>(CategoryDiffCallback) {

    private val itemCheckedListener: OnTopicCheckedListener = itemCheckedListener

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        if (position != -1) {
            val categoryOnboarding: CategoryItem = getItem(position)
            val binding = holder.binding
            (binding.root as ConstraintLayout).isSelected = categoryOnboarding.isSelected
            holder.setSelectedState((binding.root as ConstraintLayout).isSelected)
            (binding.startView as EmojiTextView).text = categoryOnboarding.category.fullText()
            val badge: View = binding.endView as TextView
            badge.visibility = if (categoryOnboarding.showPopularBadge) View.VISIBLE else View.GONE
            holder.itemView.setOnDebouncedClickListener {
                // Sends the inverse of the state captured at bind time; a rebind replaces this
                // handler, so it always uses the latest bound item.
                holder.listener.onItemChecked(categoryOnboarding.category.id, !categoryOnboarding.isSelected)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        return CategoryViewHolder.create(parent, itemCheckedListener)
    }
}
