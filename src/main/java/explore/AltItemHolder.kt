package explore

import Y3.q0_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardVariantBinding

/**
 * Wraps primaryView rather than the root, so primaryView must be a ConstraintLayout.
 */
class AltItemHolder(val binding: CardVariantBinding) : q0_2(binding.primaryView as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
