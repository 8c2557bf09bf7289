/*
 * Reacts to each work state emitted for a post-creation job. Null values are ignored. On ordinal 2
 * it reloads the post in viewModelScope, and on ordinal 3 it sends a ShowError event built from
 * the work's error message. Every other ordinal does nothing.
 */
package app.place

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.data.worker.workerArgs.CreatePostParam
import com.steps.app.steps.v3.domain.error.AppError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WorkInfoCollector(val viewModel: PlaceProfileViewModel, val param: CreatePostParam) : FlowCollector<q4.I_2?> {
    override suspend fun emit(value: q4.I_2?) {
        if (value != null) {
            // Work state ordinals: 2 = succeeded, 3 = failed
            when (value.b.ordinal) {
                2 -> {
                    val postId = param.parentPostId ?: ""
                    // Launching, rather than awaiting the load, lets emit return so collection can
                    // continue; the job is cancelled along with viewModelScope.
                    viewModel.viewModelScope.launch {
                        LoadPostCoroutine(viewModel, false, postId).run()
                    }
                }
                3 -> {
                    // A missing message falls back to "", and toAppError receives a ServiceError
                    // created through ErrorMapper.
                    val errorMsg = value.d.c("ERROR_MESSAGE") ?: ""
                    viewModel.uiEvents.send(
                        event = ShowError(
                            error = viewModel.errorManager.toAppError(
                                errorMsg,
                                error = ErrorMapper.createError(viewModel.errorManager, kclass = AppError.ServiceError::class)
                            )
                        )
                    )
                }
            }
        }
    }
}
