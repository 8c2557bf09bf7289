/*
 * Suspends while collecting the step's flow, and distinctUntilChanged drops consecutive equal
 * values before ViewModelCollector.
 */
package app.map.scene

import kotlinx.coroutines.flow.distinctUntilChanged
import app.flow.ViewModelCollector

internal suspend fun StepLoader(viewModel: StepViewModel, stepId: String) {
    viewModel.stepRepository.getStep(stepId).distinctUntilChanged().collect(ViewModelCollector(viewModel, 3))
}
