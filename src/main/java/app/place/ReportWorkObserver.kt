/*
 * Reacts to state changes of a report work request. Success refreshes the place and shows the
 * thanks pop-up. Failure clears the loading flag and shows a service error built from the worker's
 * ERROR_MESSAGE output. All other states are ignored.
 */
package app.place

import com.steps.app.steps.R
import androidx.work.WorkInfo
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.flow.FlowCollector

class ReportWorkObserver(private val viewModel: PlaceProfileViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws if the flow ever emits something other than a WorkInfo.
        val featureInfo = value as WorkInfo
        when (featureInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                viewModel.refreshPlace()
                viewModel.navigationEvents.value = ShowPopUpAction(R.string.global_thanksMessage)
            }

            WorkInfo.State.FAILED -> {
                val errorMessageKey = featureInfo.outputData.getString("ERROR_MESSAGE") ?: ""
                viewModel.isLoadingLiveData.value = false
                viewModel.navigationEvents.value =
                    ShowError(
                        viewModel.errorManager.createError(AppError.ServiceError::class, errorMessageKey)
                    )
            }

            else -> {
            }
        }
    }
}
