package app.tag.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Gets no click listener and is left untouched by onBindViewHolder.
 */
internal class ShimmerTagViewHolder(view : View) : RecyclerView.ViewHolder(view) {
	constructor(binding : ViewBinding) : this(binding.root)

	companion object {
		const val SHIMMER_VIEW_TYPE = 3
	}
}
