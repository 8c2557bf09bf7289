package app.steps.explore

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContentVariantBinding
import app.search.CategoryMode
import Y3.q0_2

/**
 * Its binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
class WipViewHolder(val binding: ContentVariantBinding, val mode: CategoryMode) :
    q0_2(binding.root as ConstraintLayout)
