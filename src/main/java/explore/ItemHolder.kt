package explore

import Y3.q0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ContentVariantBinding

/**
 * The binding root must be a ConstraintLayout, or construction throws ClassCastException.
 */
class ItemHolder(val binding: ContentVariantBinding) : q0_2(binding.root as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
