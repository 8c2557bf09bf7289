/*
 * For each FAILED WorkInfo, it takes the error message, or an empty one if there is none. It turns
 * that into a service AppError through errorManager and posts it as ErrorState on
 * navigationEvents. Other states are ignored.
 */
package app.map2

import androidx.work.WorkInfo
import app.common.getErrorMessage
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.flow.FlowCollector
import util.mapError

class WorkInfoFailureHandler(private val viewModel: MapViewModel) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        if (value.state == WorkInfo.State.FAILED) {
            val msg = value.getErrorMessage() ?: ""
            viewModel.navigationEvents.setValue(
                ErrorState(viewModel.errorManager.toAppError(
                    msg, viewModel.errorManager.mapError(AppError.ServiceError::class)))
            )
        }
    }
}
