package app.explore.model

import af.g
import androidx.work.OneTimeWorkRequest
import app.repository.RoomModelCollector

class WorkInfoObserver(
    private val viewModel: MapViewModel,
    private val workRequest: OneTimeWorkRequest
) {
    /**
     * Suspends while the work's state flow is collected. Each WorkInfo reaches WorkInfoCollector
     * through RoomModelCollector.
     */
    suspend fun observe() {
        viewModel.workManager
            .getWorkInfoByIdFlow(workRequest.id)
            .g()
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
