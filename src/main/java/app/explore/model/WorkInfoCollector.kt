/*
 * Reacts to each WorkInfo update of a background job for the map view model. On success it reloads
 * categories and map settings. On failure it posts a service error that carries the job's message.
 * Blocked, cancelled, enqueued and running states are ignored.
 */
package app.explore.model

import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.BLOCKED
import androidx.work.WorkInfo.State.CANCELLED
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.RUNNING
import androidx.work.WorkInfo.State.SUCCEEDED
import app.common.errorOf
import app.data.runInTransaction
import app.util.getErrorMessage
import com.steps.app.steps.v3.domain.error.AppError
import com.steps.app.steps.v3.domain.error.ErrorManagerImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WorkInfoCollector(
    private val viewModel: MapViewModel
) : FlowCollector<WorkInfo> {

    override suspend fun emit(
        value: WorkInfo
    ) {
        when (value.state) {
            BLOCKED,
            CANCELLED -> {

            }

            ENQUEUED,
            RUNNING -> {

            }

            SUCCEEDED -> {
                // LoadCategoryOnMap is launched as a separate coroutine, so it may finish after
                // the category list and map settings below have been updated. Nothing is launched
                // when objectId is null.
                viewModel.objectId?.let { id ->
                    viewModel.viewModelScope.launch {
                        LoadCategoryOnMap(
                            viewModel,
                            id
                        )()
                    }
                }

                val list =
                    viewModel.categoriesRepository.runInTransaction()

                // A new mutable copy of the transaction's list is published, not the list itself.
                viewModel.categoryLiveData.value =
                    list.toMutableList()

                viewModel.loadMapSettings()
            }

            FAILED -> {
                val message = getErrorMessage(value) ?: ""

                val errorManager = viewModel.errorManager

                val error = errorManager.errorOf(AppError.ServiceError::class)

                // The error manager must be an ErrorManagerImpl; otherwise the cast throws
                // ClassCastException before any failure is posted.
                viewModel.eventChannel.value =
                    Failure(
                        (errorManager as ErrorManagerImpl).withMessage(
                            message,
                            error
                        )
                    )
            }
        }
    }
}
