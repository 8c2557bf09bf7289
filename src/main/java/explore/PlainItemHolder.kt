/*
 * Wraps a text pair binding as a RecyclerView view holder built on its root view.
 */
package explore

import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding

class PlainItemHolder(val binding: TextPairBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
