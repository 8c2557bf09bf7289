package app.place

import androidx.lifecycle.asFlow
import af.g
import app.repository.RoomModelCollector
import q4.x_2

/**
 * Follows the report work by its id, passing each update to ReportWorkObserver.
 */
private suspend fun observeReportWorkCoroutine(viewModel: PlaceProfileViewModel, request: x_2) {
    viewModel.workManager.getWorkInfoByIdLiveData(request.id).asFlow()
        .g()
        .collect(RoomModelCollector(ReportWorkObserver(viewModel), 9))
}
