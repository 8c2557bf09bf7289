/*
 * Holds one mode-0 menu row, whose root click goes through ItemClickListener action 0 with this
 * holder's position and the adapter's OrientationCallback.
 */
package app.place2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentVariantBinding

class MenuItemViewHolder(
    adapter: MenuAdapter,
    val binding: ContentVariantBinding
) : RecyclerView.ViewHolder(binding.root) {


    init {
        binding.root.apply {
            setOnClickListener(
                ItemClickListener(
                    0,
                    this@MenuItemViewHolder,
                    adapter
                )
            )
        }
    }
}
