/*
 * RecyclerView holder for a CardVariantBinding, whose root is the item view, plus an index and a
 * measure string.
 */
package app.explore.model

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardVariantBinding

class MeasureViewHolder(
    val index: Int,
    val measure: String,
    val binding: CardVariantBinding,
) : RecyclerView.ViewHolder(binding.root) {
}
