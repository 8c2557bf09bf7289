/*
 * Wraps a card variant binding as a RecyclerView view holder, and its primary view must be a
 * ConstraintLayout for the cast to succeed.
 */
package explore

import androidx.recyclerview.widget.RecyclerView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CardVariantBinding

class AltItemHolder(val binding: CardVariantBinding) : RecyclerView.ViewHolder(binding.primaryView as ConstraintLayout) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
