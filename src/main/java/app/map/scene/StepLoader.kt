package app.map.scene

import af.g
import app.flow.ViewModelCollector

internal suspend fun StepLoader(viewModel: StepViewModel, stepId: String) {
    // Suspends until the flow completes, and ViewModelCollector receives each emitted value.
    viewModel.stepRepository.getStep(stepId).g().collect(ViewModelCollector(viewModel, 3))
}
