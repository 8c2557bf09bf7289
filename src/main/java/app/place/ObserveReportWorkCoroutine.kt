/*
 * Follows one report work request by id as a flow of WorkInfo, drops consecutive equal values, and
 * passes each change to ReportWorkObserver through RoomModelCollector.
 */
package app.place

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.repository.RoomModelCollector
import androidx.work.OneTimeWorkRequest

private suspend fun observeReportWorkCoroutine(viewModel: PlaceProfileViewModel, request: OneTimeWorkRequest) {
    viewModel.workManager.getWorkInfoByIdLiveData(request.id).asFlow()
        .distinctUntilChanged()
        .collect(RoomModelCollector(ReportWorkObserver(viewModel), 9))
}
