/*
 * Holds a ContentVariantBinding and gives its root to RecyclerView as the item view.
 */
package app.category.ui

import app.binding.ContentVariantBinding
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(val binding: ContentVariantBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

}
