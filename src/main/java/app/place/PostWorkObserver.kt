/*
 * Collects WorkManager state for one request as a flow and drops consecutive equal values. Each
 * remaining value is handed to WorkInfoCollector together with the post parameters.
 */
package app.place

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam

class PostWorkObserver(val viewModel: PlaceProfileViewModel, val workRef: androidx.work.OneTimeWorkRequest, val param: CreatePostParam) {
    suspend fun run() {
        viewModel.workManager.getWorkInfoByIdLiveData(workRef.id).asFlow().distinctUntilChanged().collect(WorkInfoCollector(viewModel, param))
    }
}
