package app.steps.explore

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GalleryItemBinding
import Y3.q0_2

/**
 * Its binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
class BannerViewHolder(val binding: GalleryItemBinding) :
    q0_2(binding.root as ConstraintLayout) {
    companion object {
        const val VIEW_TYPE_BANNER = 0
    }
}
