/*
 * Wraps the text chip binding and uses its primaryText view, not a root view, as the row's item
 * view.
 */
package app.tag.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextVariantBinding

internal class ActionTagViewHolder(val binding : TextVariantBinding) : RecyclerView.ViewHolder(binding.primaryText) {
	companion object {
		const val ACTION_VIEW_TYPE = 1
	}
}
