package app.review

import android.content.Context
import app.analytics2.BaseContextReceiver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The review events of the place profile and the post thread: that the review tooltip was tapped,
 * logged by dispatch on the tracker's dispatcher.
 */
class EventDispatcher(context: Context, val dispatcher: CoroutineDispatcher) : BaseContextReceiver(context) {
    fun logReviewTooltipTapped() = com.bumptech.glide.d_2.l0(analyticsClient, "app_review_tooltip_tapped")

    suspend fun dispatch() = withContext(dispatcher) { logReviewTooltipTapped() }
}
