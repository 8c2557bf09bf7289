/*
 * Dispatches a long press on a tag row to that holder's weakly held listener. It casts the owner
 * and the item according to viewType, so they must match the chosen branch.
 */
package app.map

import android.view.View
import app.tags.TagItem
import androidx.recyclerview.widget.RecyclerView

// viewType 0 handles journey tags, any other value handles tag list items
class TagLongClickListener(val owner: RecyclerView.ViewHolder, val item: Any, val viewType: Int): View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return when (viewType) {
            0 -> {
                val holder = owner as TagViewHolder
                val tag = item as JourneyTag
                val listener = holder.onTagLongClickListener.get()
                listener?.invoke(tag)
                // Always consumes the long press, even when the listener has already been
                // collected.
                true
            }
            else -> {
                val holder = owner as app.tags.TagViewHolder
                val tag = item as TagItem
                val listener = holder.onTagLongClickListener.get()
                listener?.invoke(tag)
                // Consumes the press only while the listener still exists; otherwise it returns
                // false and the press goes unhandled.
                listener != null
            }
        }
    }
}
