package explore

import Y3.q0_2
import app.binding.TextPairBinding

/**
 * Passes the binding root straight through, with no ConstraintLayout cast.
 */
class PlainItemHolder(val binding: TextPairBinding) : q0_2(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
