package app.place

import af.g
import app.repository.RoomModelCollector
import q4.x_2

/**
 * Follows the report work by its id, passing each update to ReportWorkObserver.
 */
private suspend fun observeReportWorkCoroutine(viewModel: PlaceProfileViewModel, request: x_2) {
    viewModel.workManager.getWorkInfoByIdFlow(request.a)
        .g()
        .collect(RoomModelCollector(ReportWorkObserver(viewModel), 9))
}
