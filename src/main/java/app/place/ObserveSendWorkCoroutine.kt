package app.place

import androidx.lifecycle.asFlow
import af.g
import app.repository.RoomModelCollector
import q4.x_2

/**
 * Follows the send work by its id and feeds each update to SendWorkObserver.
 */
private suspend fun observeSendWorkCoroutine(viewModel: PlaceProfileViewModel, request: x_2) {
    viewModel.workManager.getWorkInfoByIdLiveData(request.id).asFlow()
        .g()
        .collect(RoomModelCollector(SendWorkObserver(viewModel), 9))
}
