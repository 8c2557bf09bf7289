/*
 * Runs ExploreSliderCollapsed as a block on the slider events' dispatcher, suspending the caller
 * until it returns.
 */
package app.explore.model

import app.analytics2.ExploreSliderCollapsed
import kotlinx.coroutines.withContext

internal class LoadStateCoroutine(val viewModel: MapViewModel) {
    suspend operator fun invoke() {
        withContext(
            viewModel.exploreSliderEvents.dispatcher,
            ExploreSliderCollapsed(viewModel.exploreSliderEvents)
        )
    }
}
