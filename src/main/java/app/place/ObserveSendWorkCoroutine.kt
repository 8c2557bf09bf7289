/*
 * Watches one send work request's WorkInfo by id and passes each distinct change to
 * SendWorkObserver. Collection ends only when the calling coroutine is cancelled.
 */
package app.place

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.repository.RoomModelCollector
import androidx.work.OneTimeWorkRequest

private suspend fun observeSendWorkCoroutine(viewModel: PlaceProfileViewModel, request: OneTimeWorkRequest) {
    viewModel.workManager.getWorkInfoByIdLiveData(request.id).asFlow()
        .distinctUntilChanged()
        .collect(RoomModelCollector(SendWorkObserver(viewModel), 9))
}
