/*
 * Turns each WorkInfo update into a navigation event: success shows an activity-updated popup,
 * failure shows an error built from the work's output, and other states are ignored.
 */
package app.map2

import androidx.work.WorkInfo
import app.error.errorOf
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class WorkInfoCollector(private val viewModel: MapViewModel) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        when(value.state) {
            WorkInfo.State.SUCCEEDED -> {
                viewModel.navigationEvents.k(ShowSuccessPopup(R.string.msg_activity_updated))
            }
            WorkInfo.State.FAILED -> {
                // A missing ERROR_MESSAGE becomes an empty string before errorManager maps it,
                // with a ServiceError-based default.
                val errorMessage = value.outputData.getString("ERROR_MESSAGE") ?: ""
                val error = viewModel.errorManager.toAppError(
                    errorMessage,
                    errorOf(viewModel.errorManager, AppError.ServiceError::class)
                )
                viewModel.navigationEvents.k(ErrorState(error))
            }
            else -> {}
        }
    }
}
