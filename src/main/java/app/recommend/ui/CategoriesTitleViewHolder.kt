/*
 * Holds the text binding for a section title row, rooted at primaryText, with view type 0.
 */
package app.recommend.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextVariantBinding

class CategoriesTitleViewHolder(val binding: TextVariantBinding) : RecyclerView.ViewHolder(binding.primaryText) {
    companion object {
        const val viewType: Int = 0
    }
}
