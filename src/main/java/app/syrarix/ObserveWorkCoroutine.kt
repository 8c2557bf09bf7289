/*
 * Reports a failed WorkManager request to the step list view model. When invoked, it collects the
 * WorkInfo for the request's id, skipping repeated and null values. For a finished state other
 * than SUCCEEDED, which means FAILED or CANCELLED, it builds a ServiceError from the output's
 * "ERROR_MESSAGE" string and sends it as an error action. The scope argument is not used.
 */
package app.syrarix

import androidx.work.WorkInfo
import androidx.work.WorkRequest
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal class ObserveWorkCoroutine(
    private val viewModel: StepListViewModel,
    private val work: WorkRequest
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.workManager.getWorkInfoByIdFlow(work.id).distinctUntilChanged().filterNotNull().collectLatest { work ->
            if (work.state.isFinished) {
                if (work.state != WorkInfo.State.SUCCEEDED) {
                    val error = viewModel.errorManager.createError(
                        AppError.ServiceError::class,
                        work.outputData.getString("ERROR_MESSAGE")
                    )
                    viewModel.sendAction(InsightsAction.ErrorAction(error))
                }
            }
        }
    }

}
