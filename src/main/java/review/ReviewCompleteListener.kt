package review

import app.sheet2.BaseActivity
import app.sheet2.showRatingPopup
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Once Play hands over the review info, launches the in-app review flow and logs that the native
 * popup was shown. A failed request shows nothing.
 */
class ReviewCompleteListener(
    private val manager: ReviewManager,
    private val activity: BaseActivity,
    private val context: String,
    private val popupVersion: String,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
            showRatingPopup(activity, context, popupVersion)
        }
    }
}
