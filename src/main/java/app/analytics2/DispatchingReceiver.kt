package app.analytics2

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Passes the context with a fixed 0 to BaseContextReceiver; the dispatcher is injected alongside.
 */
class DispatchingReceiver @Inject constructor(
    context: android.content.Context,
    private val defaultDispatcher: CoroutineDispatcher
) : BaseContextReceiver(context, 0) {
    /** The review events of the place profile and the post thread log on this dispatcher. */
    val dispatcher: CoroutineDispatcher get() = defaultDispatcher

    fun logReviewTooltipTapped() = com.bumptech.glide.d_2.l0(analyticsClient, "app_review_tooltip_tapped")

    suspend fun dispatch() = withContext(dispatcher) { logReviewTooltipTapped() }
}
