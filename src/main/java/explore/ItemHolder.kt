/*
 * Wraps a content variant binding as a RecyclerView view holder, and its root must be a
 * ConstraintLayout.
 */
package explore

import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContentVariantBinding

class ItemHolder(val binding: ContentVariantBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
