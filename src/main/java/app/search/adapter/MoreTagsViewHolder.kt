/*
 * Holds the "+N" overflow chip, rooted at the binding's primaryText.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.MergeResult

class MoreTagsViewHolder(val binding: MergeResult) : RecyclerView.ViewHolder(binding.primaryText)
