/*
 * Same callback for detail rows. At click time it resolves the holder's position and passes that
 * item to onItemClick for kind 0, otherwise to onItemLongClick.
 */
package app.search.adapter

import androidx.recyclerview.widget.RecyclerView

class LocationItemClickAction(
    private val holder: LocationItemViewHolder,
    private val adapter: SearchResultAdapter,
    private val kind: Int,
) : Function0<kotlin.Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // NO_POSITION means the holder no longer maps to an item, so nothing is reported.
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
