package app.place

import androidx.lifecycle.asFlow
import af.g
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam

class PostWorkObserver(val viewModel: PlaceProfileViewModel, val workRef: androidx.work.OneTimeWorkRequest, val param: CreatePostParam) {
    suspend fun run() {
        // This suspends while collecting every update for workRef.a until the flow ends or is
        // cancelled.
        viewModel.workManager.getWorkInfoByIdLiveData(workRef.id).asFlow().g().collect(WorkInfoCollector(viewModel, param))
    }
}
