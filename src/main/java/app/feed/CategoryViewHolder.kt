/*
 * Holds the binding whose text shows one category name.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextVariantBinding

class CategoryViewHolder(
    val binding: TextVariantBinding
) : RecyclerView.ViewHolder(binding.root)
