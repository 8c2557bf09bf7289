/*
 * Turns failed WorkManager updates into error navigation events on the given MapViewModel; every
 * other state is ignored.
 */
package app.map2

import androidx.work.WorkInfo
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import errors.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class ErrorEmitter(private val viewModel: MapViewModel) : FlowCollector<WorkInfo> {
    override suspend fun emit(value: WorkInfo) {
        if (value.state == WorkInfo.State.FAILED) {
            // A missing ERROR_MESSAGE entry becomes an empty string.
            val error = value.outputData.getString("ERROR_MESSAGE") ?: ""
            val appError = AppError.ServiceError::class
            // Requires errorManager to be an ErrorManagerImpl, or this cast throws.
            val appErrorWithCause = (viewModel.errorManager as ErrorManagerImpl).createError(appError, error)
            viewModel.navigationEvents.postValue(ErrorState(error = appErrorWithCause))
        }
    }
}
