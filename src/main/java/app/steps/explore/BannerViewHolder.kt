/*
 * Holds a banner row's binding; the root must be a ConstraintLayout or construction throws
 * ClassCastException.
 */
package app.steps.explore

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GalleryItemBinding
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(val binding: GalleryItemBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    companion object {
        const val VIEW_TYPE_BANNER = 0
    }
}
