/*
 * Holds one review row. The binding's primary view is the item view, and its secondary view, which
 * must be a ReviewView, receives the ReviewListener.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardVariantBinding
import app.mapupdate.ReviewListener
import com.steps.app.steps.v3.ui.views.ReviewView

class ReviewHolder(
    val binding: CardVariantBinding,
    val balloon: com.skydoves.balloon.Balloon,
    listener: ReviewListener
) : RecyclerView.ViewHolder(binding.primaryView) {

    /**
     * The cast throws if secondaryView is any other view type; the balloon is only stored.
     */
    init {

        (binding.secondaryView as ReviewView).setReviewListener(listener)
    }
}
