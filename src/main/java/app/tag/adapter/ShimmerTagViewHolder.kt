package app.tag.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerLayoutBinding

/**
 * Gets no click listener and is left untouched by onBindViewHolder.
 */
internal class ShimmerTagViewHolder(binding : ShimmerLayoutBinding) : RecyclerView.ViewHolder(binding.rootView) {
	companion object {
		const val SHIMMER_VIEW_TYPE = 3
	}
}
