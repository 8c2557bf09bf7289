/*
 * Turns a click on a review into a call on the ReviewView's listener, with kind choosing the call.
 * Kind 0 opens the review, 1 likes it, 2 and 3 both open the creator by id, and any other value
 * opens the menu. The listener is read at invoke time, a null listener makes the call a no-op, and
 * the result is always Unit.
 */
package app.mapupdate

import com.steps.app.steps.v3.ui.model.post.Post
import com.steps.app.steps.v3.ui.views.ReviewView

class ReviewActionLambda (val reviewView: ReviewView, val review: Post,
        val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                if (reviewView.reviewListener != null)
                    reviewView.reviewListener!!.onReviewClicked (review)
            }

            1 -> {
                if (reviewView.reviewListener != null)
                    reviewView.reviewListener!!.onReviewLikeClicked (review)
            }

            2 -> {
                if (reviewView.reviewListener != null)
                    reviewView.reviewListener!!.onCreatorClicked (
                        review.creatorPreview.id)
            }

            3 -> {
                if (reviewView.reviewListener != null)
                    reviewView.reviewListener!!.onCreatorClicked (
                        review.creatorPreview.id)
            }

            else -> {
                if (reviewView.reviewListener != null)
                    reviewView.reviewListener!!.onReviewMenuClicked (review)
            }
        }
        return Unit
    }
}
