/*
 * Holds a single tag chip rooted at the binding's primaryText view.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.MergeResult

class TagViewHolder(val binding: MergeResult) : RecyclerView.ViewHolder(binding.primaryText)
