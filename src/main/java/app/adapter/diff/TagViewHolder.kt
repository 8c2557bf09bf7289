/*
 * Holds a tag row's text binding, rooted at its primary text view.
 */
package app.adapter.diff

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextVariantBinding

class TagViewHolder(val binding: TextVariantBinding) : RecyclerView.ViewHolder(binding.primaryText)
