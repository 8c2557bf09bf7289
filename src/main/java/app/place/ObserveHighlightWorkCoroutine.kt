/*
 * Feeds every status change of the given work ID to a HighlightWorkInfoObserver, suspending until
 * the calling coroutine is cancelled.
 */
package app.place

import androidx.lifecycle.asFlow
import app.recommendation.RecommendationsResult
import java.util.UUID
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observeHighlightWork(
    viewModel: PlaceProfileViewModel,
    workId: UUID,
    workerRequest: RecommendationsResult,
) {
    val workerFlow = viewModel.workManager.getWorkInfoByIdLiveData(workId).asFlow()
    // Repeated equal statuses are skipped so the observer acts once per change.
    workerFlow.distinctUntilChanged().collect(HighlightWorkInfoObserver(workerRequest, viewModel))
}
