/*
 * Handles each profile result from StepViewModel's load: a success writes the profile and the
 * database user into the view model's state, and an error becomes an ErrorState action. For a
 * profile whose isLocal is false it also restarts a step load on viewModelScope that sends
 * StepIdSync for each successful step. It keeps no state of its own, reading and writing the view
 * model's repositories and loadJob field.
 */
package app.map.scene

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.step.StepProfileWrapper
import com.steps.app.steps.v3.ui.model.user.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Collects step profile results and updates the view model state.
class StepProfileCollector (
    private val viewModel: StepViewModel,
    private val args: StepArgs
) : FlowCollector<ResultWrapper<StepProfileWrapper>> {
    override suspend fun emit(wrapper: ResultWrapper<StepProfileWrapper>) {
        // Other ResultWrapper variants match no branch and are dropped.
        when (wrapper) {
            is ResultWrapper.Success<StepProfileWrapper> -> {
                // Read before the state update so profile and user land in the same copy.
                val user: User? = viewModel.userRepository.loadUserFromDb()
                if (!wrapper.value.isLocal) {
                    // Cancelling first keeps an earlier step load from running beside the new one
                    // and sending stale StepIdSync actions.
                    viewModel.loadJob?.cancel()
                    viewModel.loadJob = viewModel.viewModelScope.launch {
                        viewModel.stepRepository.loadStep(args.stepId)
                            .onEach { result ->
                                if (result is ResultWrapper.Success) {
                                    viewModel.sendAction(VectorHelper.StepIdSync(result.value))
                                }
                            }
                            .collect()
                    }
                }
                // Runs without waiting for loadJob, since launch returns at once; an isLocal
                // profile reaches here with no step load started.
                viewModel.updateState {
                    copy(
                        profile = wrapper.value,
                        user = user
                    )
                }
            }
            is ResultWrapper.GenericError -> viewModel.sendAction(VectorHelper.ErrorState(wrapper.error))
        }
    }
}
