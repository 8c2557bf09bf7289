/*
 * Reacts to state changes of a send work request. Success refreshes the place, failure posts a
 * service error built from the worker output, and all other states are ignored. Unlike
 * ReportWorkObserver, it never touches the loading flag.
 */
package app.place

import androidx.work.WorkInfo
import app.util.ErrorMapper
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class SendWorkObserver(private val viewModel: PlaceProfileViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val featureInfo = value as WorkInfo
        when (featureInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                viewModel.refreshPlace()
            }
            WorkInfo.State.FAILED -> {
                val errorMessageKey = featureInfo.outputData.getString("ERROR_MESSAGE") ?: ""
                val navigationEvents = viewModel.navigationEvents
                val errorManager = viewModel.errorManager
                navigationEvents.value = ShowError(
                    errorManager.createError(AppError.ServiceError::class, errorMessageKey.ifEmpty { null })
                )
            }
            else -> {
            }
        }
    }
}
