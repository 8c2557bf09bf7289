/*
 * Handles a click on a recycler row. It reads the item at the holder's adapter position from the
 * owner's current list and forwards it to a listener chosen by kind.
 */
package explore

import androidx.recyclerview.widget.RecyclerView
import app.explore.model.ExploreSearch
import app.explore.model.SearchCategory

class ItemActionHandler(val holder: RecyclerView.ViewHolder, val owner: ExploreAdapter, val kind: Int) : () -> Unit {
    override fun invoke() {
        // -1 means the holder has no adapter position
        when (kind) {
            // Kind 0 is a category row, and it notifies the section listener, if one is set, with
            // the category and the owner's mode key.
            0 -> {
                if (holder.bindingAdapterPosition != -1) {
                    // A row whose item is not the expected type is silently ignored.
                    val item = owner.currentList[holder.bindingAdapterPosition] as? SearchCategory ?: return
                    owner.sectionListener?.onCategoryClick(item.category, owner.mode.key())
                }
            }
            // Kind 1 sends the search to the search listener as a plain click, and any other kind
            // sends it as an action click.
            1 -> {
                if (holder.bindingAdapterPosition != -1) {
                    val item = owner.currentList[holder.bindingAdapterPosition] as? ExploreSearch ?: return
                    owner.searchListener.onSearchClick(item.search)
                }
            }
            else -> {
                if (holder.bindingAdapterPosition != -1) {
                    val item = owner.currentList[holder.bindingAdapterPosition] as? ExploreSearch ?: return
                    owner.searchListener.onSearchActionClick(item.search)
                }
            }
        }
    }
}
