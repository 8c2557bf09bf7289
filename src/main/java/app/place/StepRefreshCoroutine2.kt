/*
 * Logs a review-tooltip tap on the tracker's own dispatcher and suspends until it finishes.
 */
package app.place

import kotlinx.coroutines.withContext

internal suspend fun stepRefreshCoroutine2(viewModel: PlaceProfileViewModel) {
    val tracker = viewModel.reviewTooltipTracker
    withContext(tracker.dispatcher) {
        tracker.logReviewTooltipTapped()
    }
}
