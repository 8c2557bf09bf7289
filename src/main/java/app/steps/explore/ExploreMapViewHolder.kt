package app.steps.explore

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GalleryItemBinding
import app.jalvaria.MixedTaskAdapter
import Y3.q0_2

/**
 * Keeps the listener so bind can send follow requests from the panel.
 */
class ExploreMapViewHolder(val binding: GalleryItemBinding,val listener: MixedTaskAdapter) :
q0_2(binding.root as ConstraintLayout)
