/*
 * Click callback for a grid row. When run, it resolves the holder's current position and reports
 * that item to the adapter's listener: kind 0 as a click, any other kind as a long click.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView

class ItemClickAction(
    private val holder: SearchItemViewHolder,
    private val adapter: SearchResultAdapter,
    private val kind: Int,
) : Function0<kotlin.Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Skip when the holder is unbound, because getItem(-1) would throw.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemClick(adapter.getItem(holder.adapterPosition))
                }
            }
            else -> {
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    adapter.listener.onItemLongClick(adapter.getItem(holder.adapterPosition))
                }
            }
        }
    }
}
