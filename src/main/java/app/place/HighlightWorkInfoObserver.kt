/*
 * Reacts to status updates of a background highlight job: success refreshes the place only when
 * the request reports a changed blurb, while failure shows a service error built from the job's
 * ERROR_MESSAGE output, reloads categories and clears the loading flag.
 */
package app.place

import androidx.work.WorkInfo
import app.recommendation.RecommendationsResult
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.flow.FlowCollector

internal class HighlightWorkInfoObserver(
    private val workerRequest: RecommendationsResult,
    private val viewModel: PlaceProfileViewModel,
) : FlowCollector<WorkInfo?> {
    override suspend fun emit(value: WorkInfo?) {
        // A null status is dropped with no effect.
        val info = value ?: return
        when (info.state) {
            WorkInfo.State.SUCCEEDED -> {
                if(workerRequest.isBlurbChanged) viewModel.refreshPlace()
            }
            WorkInfo.State.FAILED -> {
                viewModel.navigationEvents.value = ShowError(viewModel.errorManager.createError(
                    AppError.ServiceError::class, info.outputData.getString("ERROR_MESSAGE")))
                viewModel.loadCategories()
                viewModel.isLoadingLiveData.value = false
            }
            else -> {}
        }
    }
}
