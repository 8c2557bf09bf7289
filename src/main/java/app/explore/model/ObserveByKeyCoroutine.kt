/*
 * Streams the user stored under the given key, skipping repeats, into the kind-0 ModelCollector.
 */
package app.explore.model

import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveByKeyCoroutine(
    val viewModel: MapViewModel,
    val key: String
) {
    suspend operator fun invoke() {
        viewModel.userRepository.observeUser(key).distinctUntilChanged().collect(ModelCollector(viewModel, 0))
    }
}
