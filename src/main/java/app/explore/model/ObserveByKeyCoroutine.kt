package app.explore.model

import af.g

internal class ObserveByKeyCoroutine(
    val viewModel: MapViewModel,
    val key: String
) {
    suspend operator fun invoke() {
        // Suspends as long as the user flow runs, passing each user to the kind-0 branch.
        viewModel.userRepository.observeUser(key).g().collect(ModelCollector(viewModel, 0))
    }
}
