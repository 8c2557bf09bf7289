/*
 * Builds one of two adapters for a ReviewView, chosen by kind. Kind 0 gives a ReplyAdapter holding
 * the view's listener as read at call time, and any other kind gives an AttachmentAdapter that
 * reports through a DispatchingCallback on the same view.
 */
package app.mapupdate

import com.steps.app.steps.v3.ui.views.ReviewView
import ui.post.AttachmentAdapter
import ui.post.ReplyAdapter
import app.support.DispatchingCallback

class ReviewViewLambda (val reviewView: ReviewView, val kind: Int) :
        () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return ReplyAdapter (reviewView.reviewListener)
            }
            else ->
                return AttachmentAdapter (DispatchingCallback (
                    reviewView, 6))
        }
    }
}
