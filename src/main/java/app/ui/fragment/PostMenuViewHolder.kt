/*
 * Holds one menu row's binding and makes the whole row clickable by giving its root an
 * ItemClickListener built with this holder and the adapter.
 */
package app.ui.fragment

import app.binding.ContentVariantBinding
import app.place2.ItemClickListener
import app.place2.MenuAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerHolder

class PostMenuViewHolder(
    adapter: MenuAdapter,
    val binding: ContentVariantBinding
) : RecyclerHolder(binding.root) {

    init {
        binding.root.setOnClickListener(ItemClickListener(1, this, adapter))
    }

}
