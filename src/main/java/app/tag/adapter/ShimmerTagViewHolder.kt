/*
 * Wraps a loading placeholder row. It is built either from the root of any ViewBinding or by
 * inflating the category shimmer layout without attaching it to the parent. View type 3 marks it
 * in the adapter.
 */
package app.tag.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.steps.app.steps.R
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

internal class ShimmerTagViewHolder(view : View) : RecyclerView.ViewHolder(view) {
	constructor(binding : ViewBinding) : this(binding.root)

	companion object {
		const val SHIMMER_VIEW_TYPE = 3

		/** A loading placeholder chip of the category row: layout item_category_shimmer. */
		fun create(parent: ViewGroup) =
			ShimmerTagViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category_shimmer, parent, false))
	}
}
