package app.review

import android.content.Context
import app.analytics2.BaseContextReceiver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The review events of the post thread: dispatch logs, on the tracker's dispatcher, that the
 * review tooltip was tapped.
 */
class EventDispatcher(context: Context, val dispatcher: CoroutineDispatcher) : BaseContextReceiver(context) {
    suspend fun dispatch() = withContext(dispatcher) {
        com.bumptech.glide.d_2.l0(analyticsClient, "app_review_tooltip_tapped")
    }
}
