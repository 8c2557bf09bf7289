/*
 * Runs ExploreSliderExpanded as a block on the slider events' dispatcher, suspending the caller
 * until it returns.
 */
package app.explore.model

import app.analytics2.ExploreSliderExpanded
import kotlinx.coroutines.withContext

internal class ReloadCoroutine(val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        withContext(
            viewModel.exploreSliderEvents.dispatcher,
            ExploreSliderExpanded(viewModel.exploreSliderEvents)
        )
    }
}
