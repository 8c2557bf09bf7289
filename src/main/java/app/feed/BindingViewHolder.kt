/*
 * Wraps a header item binding; its companion holds a default view type of zero.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderItemBinding

class BindingViewHolder(val binding: HeaderItemBinding): RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_TYPE = 0
    }
}
