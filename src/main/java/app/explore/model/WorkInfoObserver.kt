/*
 * Follows the state of one work request by its id, skipping repeated equal WorkInfo values. Each
 * change is passed to a WorkInfoCollector through RoomModelCollector.
 */
package app.explore.model

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.work.OneTimeWorkRequest
import app.repository.RoomModelCollector

class WorkInfoObserver(
    private val viewModel: MapViewModel,
    private val workRequest: OneTimeWorkRequest
) {
    /**
     * Returns only when the collection ends or the calling coroutine is cancelled.
     */
    suspend fun observe() {
        viewModel.workManager
            .getWorkInfoByIdFlow(workRequest.id)
            .distinctUntilChanged()
            .collect(
                RoomModelCollector(
                    WorkInfoCollector(
                        viewModel = viewModel
                    ),
                    9
                )
            )
    }
}
